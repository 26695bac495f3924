/*
 * Turns the furniture drawer into a per-player loot container. It keeps its own loot table, seed,
 * random tile UUID and set of opener UUIDs, all persisted in NBT and exposed through ILootrBE.
 * Opening and closing go to a wrapped openers counter. That counter only counts a player whose
 * open menu's container is a SpecialChestInventory belonging to this drawer. The shared one-shot
 * loot unpack is disabled. Instead, unpackLootTable fills whatever inventory it is handed, and the
 * item-handler capability is hidden.
 */
package bogdan.deceased_expansion.mixins.lootr.another_furniture;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.content.MixinOpenersCounter;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;

import noobanidus.mods.lootr.api.LootrAPI;
import noobanidus.mods.lootr.config.ConfigManager;
import noobanidus.mods.lootr.data.SpecialChestInventory;
import noobanidus.mods.lootr.util.ChestUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DrawerBlockEntity.class)
public abstract class DrawerBlockEntityMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE {
    /**
     * Returns the wrapper built by the constructor hook; it is null until that hook has run.
     */
    @Override
    public ContainerOpenersCounter dead$getCounter() {
        return dead$openersCounter;
    }
    @Shadow(remap = false)
    private ContainerOpenersCounter openersCounter;
    /**
     * Wraps the shadowed counter; m_5856_ and m_5785_ go through this instead of the drawer's own.
     */
    @Unique ContainerOpenersCounter dead$openersCounter;
    /**
     * At TAIL, the original constructor has already assigned openersCounter, so the wrapper
     * receives it.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    void dead$initCounter(CallbackInfo ci) {
        dead$openersCounter = new MixinOpenersCounter(this.openersCounter) {
            // Decides whether a player's open menu belongs to this drawer, judged by the container
            // behind that menu.
            protected boolean m_142718_(Player player) {
                AbstractContainerMenu menu = player.f_36096_;
                Container inventory = null;
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }
                // Checked after ChestMenu, so an IMCreatorMenu's container wins when both apply.
                if (menu instanceof IMCreatorMenu access) {
                    inventory = access.dead$getContainer();
                }
                // Without a tile id, the match is by identity with the block entity found in the
                // level. Otherwise the UUIDs are compared, and getTileId creates one for this
                // drawer if it has none.
                if (inventory != null && inventory instanceof SpecialChestInventory data) {
                    if (data.getTileId() == null)
                        return data.getBlockEntity(DrawerBlockEntityMixin.this.f_58857_) == DrawerBlockEntityMixin.this;
                    return data.getTileId().equals(DrawerBlockEntityMixin.this.getTileId());
                }
                // Any other container, including a plain one behind a ChestMenu, is not counted.
                return false;
            }
        };
    }
    /**
     * Opening reaches the wrapped counter only when f_58859_ is false and player.m_5833_() is
     * false.
     */
    public void m_5856_(Player player) {
        if (!this.f_58859_ && !player.m_5833_())
            dead$getCounter().m_155452_(player, this.f_58857_, this.f_58858_, this.m_58900_());
    }
    /**
     * Same guard as m_5856_, applied to closing.
     */
    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_())
            dead$getCounter().m_155468_(player, this.f_58857_, this.f_58858_, this.m_58900_());
    }
    // Loot is filled per player through unpackLootTable instead
    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original) {}

    @Override public ResourceLocation getTable() {
        return dead$lootTable;
    }

    public BlockPos getPosition() {
        return this.f_58858_;
    }

    /**
     * Persisted as LootrOpeners and replaced on load; getOpeners returns this live set itself.
     */
    @Unique Set<UUID> dead$openers = new HashSet<>();

    public Set<UUID> getOpeners() {
        return dead$openers;
    }
    @Unique ResourceLocation dead$lootTable;
    /**
     * -1 means no seed: saveAdditional then writes no LootTableSeed, and load's fallback sources
     * only set the seed while it is still -1.
     */
    @Unique long dead$seed = -1L;
    /**
     * Set only while the original saveToItem runs; during that time dead$saveAdditional writes no
     * tileId or LootrOpeners.
     */
    @Unique boolean dead$savingToItem;
    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original) {
        dead$savingToItem = true;
        original.call(stack);
        dead$savingToItem = false;
    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (this.f_58857_ != null && dead$lootTable != null) {
            if (this.f_58857_.m_7654_() != null) {
                LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootTable);
                // An unresolved table is logged, and the player is messaged if configured, but
                // filling still continues with the returned table.
                if (loottable == LootTable.f_79105_) {
                    DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", this.f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : dead$lootTable);
                    if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                        player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootTable), false);
                    }
                }

                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10563_.m_54597_(serverPlayer, overrideTable != null ? overrideTable : this.dead$lootTable);
                }

                LootParams.Builder builder = new LootParams.Builder((ServerLevel)this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
                // The player may be null; then only the position parameter is set, without the
                // player or player.m_36336_().
                if (player != null) {
                    builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
                }

                // Example: seed Long.MIN_VALUE with dead$seed 42 passes 42 to
                // LootrAPI.getLootSeed.
                loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? this.dead$seed : seed));
            }
        }

    }
    @Override
    protected void dead$saveAdditional(CompoundTag compound, Operation<Void> original) {
        // The original save runs first; the inventory is then written again, followed by the table
        // and, only if the table is set, a seed other than -1.
        original.call(compound);
        ContainerHelper.m_18973_(compound, this.m_7086_());
        if (dead$lootTable != null) {
            compound.m_128359_("LootTable", dead$lootTable.toString());
            if (dead$seed != -1L) compound.m_128356_("LootTableSeed", dead$seed);
        }
        // When Lootr says to discard, neither tileId nor the openers are written.
        if (LootrAPI.shouldDiscard()) return;
        if (!dead$savingToItem) {
            // getTileId creates an id if none exists, so a saved drawer always stores one.
            compound.m_128362_("tileId", this.getTileId());

            ListTag tagOpeners = new ListTag();
            for (UUID opener : this.dead$openers) {
                tagOpeners.add(NbtUtils.m_129226_(opener));
            }
            compound.m_128365_("LootrOpeners", tagOpeners);
        }
    }

    @Unique UUID dead$tileId;

    @SuppressWarnings("DataFlowIssue")
    @Override
    protected void dead$load(CompoundTag compound, Operation<Void> original) {
        ContainerHelper.m_18980_(compound, this.m_7086_());
        // Sources are tried in priority order: specialLootChest keys, then
        // LootTable/LootTableSeed, then the deceased_lootr compound. A later seed fills only a
        // seed still at -1, so specialLootChest_seed 7 beats LootTableSeed 9.
        if (compound.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        if (compound.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            dead$seed = compound.m_128454_("specialLootChest_seed");
        }
        if (dead$lootTable == null) {
            if (compound.m_128425_("LootTable", Tag.TAG_STRING)) {
                dead$lootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
                if (dead$seed == -1L && compound.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                    dead$seed = compound.m_128454_("LootTableSeed");
                }
            }
        }
        if (compound.m_128441_("deceased_lootr") && dead$lootTable == null) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            // Read without a type check, unlike the keys above.
            dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$seed == -1L && deadTag.m_128441_("LootTableSeed")) {
                dead$seed = deadTag.m_128454_("LootTableSeed");
            }
        }
        if (compound.m_128403_("tileId")) dead$tileId = compound.m_128342_("tileId");

        // Ensures an id after load, random if the tag held none.
        if (dead$tileId == null) getTileId();
        if (compound.m_128441_("LootrOpeners")) {
            ListTag tagOpeners = compound.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            // Openers from the tag replace the set rather than merging with it.
            dead$openers.clear();
            for (Tag item : tagOpeners) {
                dead$openers.add(NbtUtils.m_129233_(item));
            }
        }
        // Empty the inventory and read the tag's items into it before the original load runs
        this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));
        ContainerHelper.m_18980_(compound, this.m_7086_());
        this.requestModelDataUpdate();
        // The original load runs last, after this mixin's fields are populated.
        original.call(compound);
    }

    @Override public long getSeed() {
        return dead$seed;
    }
    /**
     * Records the table and seed before delegating, so the fields match what the original set.
     */
    @Override protected void dead$setLootTable(ResourceLocation lootTable, long seed, Operation<Void> original) {
        dead$lootTable = lootTable;
        dead$seed = seed;
        original.call(lootTable, seed);
    }

    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original) {
        // ITEM_HANDLER gives an empty optional for every side; every other capability falls
        // through to the original.
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.empty() : original.call(cap, side);
    }

    public void updatePacketViaState() {
        // Server side only; sends a block update with identical old and new state and flag 8.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.f_58857_.m_8055_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, state, state, 8);
        }
    }

    @Override public UUID getTileId() {
        // Created lazily once; later calls return the same UUID until load replaces it.
        if (dead$tileId == null) dead$tileId = UUID.randomUUID();
        return dead$tileId;
    }
}
