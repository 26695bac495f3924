/*
 * Mixin that turns the basic loot block entity into a per-player loot container backed by the
 * Lootr API. It keeps its own loot table, seed, tile id and opener set, and stops the base class
 * from unpacking loot into its own inventory; loot is instead rolled into whatever container the
 * caller passes to unpackLootTable. An opener counter built on the existing tracker counts only
 * players whose open menu holds a SpecialChestInventory tied to this block entity. Saving and
 * loading persist all four custom fields, leaving out the tile id and openers when saving to an
 * item or when Lootr asks to discard.
 */
package bogdan.deceased_expansion.mixins.lootr.furniture.refurbished;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.content.MixinOpenersCounter;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mrcrayfish.furniture.refurbished.blockentity.BasicContainerCounter;
import com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity;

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

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BasicLootBlockEntity.class)
public abstract class BasicLootBlockEntityMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE {

    /**
     * Shadowed so the constructor injection can wrap it in the custom opener counter.
     */
    @Shadow(remap = false)
    @Final
    protected BasicContainerCounter tracker;

    /**
     * Null until the constructor injection runs, so dead$getCounter returns null during
     * construction.
     */
    @Unique
    ContainerOpenersCounter dead$openersCounter;

    @Override
    public ContainerOpenersCounter dead$getCounter() {
        return dead$openersCounter;
    }

    /**
     * Injected at RETURN so the shadowed tracker has already been assigned by the constructor.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    void dead$initCounter(CallbackInfo ci) {
        dead$openersCounter = new MixinOpenersCounter(tracker) {
            // Returns true only when the player's current menu exposes a SpecialChestInventory
            // belonging to this block entity; any other menu gives false.
            protected boolean m_142718_(Player player) {
                Container inventory = null;
                AbstractContainerMenu menu = player.f_36096_;
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }

                // Checked after ChestMenu, so for a menu that is both, the container from
                // dead$getContainer wins.
                if (menu instanceof IMCreatorMenu access) {
                    inventory = access.dead$getContainer();
                }

                // Without a tile id the inventory is matched by looking up its block entity in
                // this level and comparing by reference; with one, ids are compared by equality.
                if (inventory != null && inventory instanceof SpecialChestInventory data) {
                    if (data.getTileId() == null) {
                        return data.getBlockEntity(f_58857_) == BasicLootBlockEntityMixin.this;
                    } else {
                        return data.getTileId().equals(getTileId());
                    }
                }
                return false;
            }
        };
    }

    /**
     * Opener UUIDs, written as LootrOpeners and handed out directly by getOpeners, so callers that
     * change the returned set change what is saved.
     */
    @Unique
    Set<UUID> dead$openers = new HashSet<>();

    @Unique
    ResourceLocation dead$lootTable;

    /**
     * -1 means no seed: saving skips LootTableSeed at -1, and loading accepts fallback seed keys
     * only while the value is still -1.
     */
    @Unique
    long dead$seed = -1;

    /**
     * True only while dead$saveToItem runs, which tells dead$saveAdditional to leave out the tile
     * id and openers.
     */
    @Unique
    boolean dead$savingToItem;

    @Unique
    UUID dead$tileId;

    /**
     * Lazily assigns a random UUID on first call; after that the id stays fixed and is saved under
     * tileId.
     */
    @Override
    public UUID getTileId() {
        if (dead$tileId == null) {
            dead$tileId = UUID.randomUUID();
        }
        return dead$tileId;
    }

    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original) {
        dead$savingToItem = true;
        original.call(stack);
        dead$savingToItem = false;
    }


    //no unpack
    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original) {
        return;
    }

    /**
     * Does nothing unless a stored table exists and the level has a server. A non-null table
     * argument takes precedence over the stored one, and a seed of Long.MIN_VALUE means use the
     * stored seed; for example, (null, Long.MIN_VALUE) rolls dead$lootTable with dead$seed.
     */
    @Override
    public void unpackLootTable(Player player, Container container, ResourceLocation table, long seed) {
        if (f_58857_ != null && dead$lootTable != null && f_58857_.m_7654_() != null) {
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(table != null ? table : dead$lootTable);
            // The unresolved case is logged and optionally reported to the player, but filling
            // still goes ahead with the table that was returned.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, table != null ? table : dead$lootTable);
                if (player != null && ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(table != null ? table : dead$lootTable), false);
                }
            }
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, table != null ? table : dead$lootTable);
            }

            // The level is cast to ServerLevel, so this must only run on the server side; the
            // player parameters are added only when a player is given.
            LootParams.Builder builder = new LootParams.Builder((ServerLevel) f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            loottable.m_287188_(container, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$seed : seed));
        }
    }

    /**
     * Items and the table are written after the original save, and the seed is written only when a
     * table is set and the seed is not -1.
     */
    @Override
    protected void dead$saveAdditional(CompoundTag nbt, Operation<Void> original) {
        original.call(nbt);
        ContainerHelper.m_18973_(nbt, this.m_7086_());
        if (dead$lootTable != null) {
            nbt.m_128359_("LootTable", dead$lootTable.toString());
            if (dead$seed != -1) {
                nbt.m_128356_("LootTableSeed", dead$seed);
            }
        }

        if (LootrAPI.shouldDiscard()) {
            return;
        }

        // An item copy therefore carries no tile id or opener list.
        if (!dead$savingToItem) {
            nbt.m_128362_("tileId", getTileId());

            ListTag nbtTagList = new ListTag();
            for (UUID e : dead$openers) {
                nbtTagList.add(NbtUtils.m_129226_(e));
            }
            nbt.m_128365_("LootrOpeners", nbtTagList);
        }
    }

    /**
     * Table sources are tried in order: specialLootChest_table, then LootTable, then the
     * deceased_lootr compound; a later source is used only if no earlier one set the table. For
     * example, a tag holding only LootTable and LootTableSeed 5 yields that table with seed 5.
     */
    @Override
    protected void dead$load(CompoundTag nbt, Operation<Void> original) {
        if (nbt.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(nbt.m_128461_("specialLootChest_table"));
        }
        if (nbt.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            dead$seed = nbt.m_128454_("specialLootChest_seed");
        }

        if (dead$lootTable == null && nbt.m_128425_("LootTable", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(nbt.m_128461_("LootTable"));
            if (dead$seed == -1L && nbt.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                dead$seed = nbt.m_128454_("LootTableSeed");
            }
        }

        if (dead$lootTable == null && nbt.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = nbt.m_128469_("deceased_lootr");
            // The nested LootTable string is read without a type check, unlike the keys above.
            dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$seed == -1L && deadTag.m_128441_("LootTableSeed")) {
                dead$seed = deadTag.m_128454_("LootTableSeed");
            }
        }

        if (nbt.m_128403_("tileId")) {
            this.dead$tileId = nbt.m_128342_("tileId");
        }

        // Gives older tags without a tileId a fresh random id.
        if (dead$tileId == null) {
            getTileId();
        }

        // The opener set is replaced only when the key exists; otherwise the current set is kept.
        if (nbt.m_128441_("LootrOpeners")) {
            ListTag nbtTagList = nbt.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            dead$openers.clear();
            for (Tag e : nbtTagList) {
                dead$openers.add(NbtUtils.m_129233_(e));
            }
        }

        // Resets every slot to empty first, so slots missing from the tag end up empty rather than
        // keeping old items.
        this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));

        ContainerHelper.m_18980_(nbt, this.m_7086_());

        this.requestModelDataUpdate();

        // The original load runs last, after all custom fields and items are in place.
        original.call(nbt);
    }

    /**
     * Forwards the player, level, position and current block state to the opener counter, except
     * when this entity's f_58859_ flag is set or player.m_5833_() is true.
     */
    public void m_5856_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.dead$getCounter().m_155452_(player, this.f_58857_, this.f_58858_, this.m_58900_());
        }
    }

    /**
     * Mirror of m_5856_, with the same skip conditions, calling the counter's other method.
     */
    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.dead$getCounter().m_155468_(player, this.f_58857_, this.f_58858_, this.m_58900_());
        }
    }

    @Override
    public ResourceLocation getTable() {
        return dead$lootTable;
    }

    public BlockPos getPosition() {
        return f_58858_;
    }

    @Override
    public long getSeed() {
        return dead$seed;
    }

    public Set<UUID> getOpeners() {
        return dead$openers;
    }

    /**
     * Stores the table and seed before delegating, so both are already set when the original runs.
     */
    @Override
    protected void dead$setLootTable(ResourceLocation resourceLocation, long seed, Operation<Void> original) {
        dead$lootTable = resourceLocation;
        dead$seed = seed;
        original.call(resourceLocation, seed);
    }

    /**
     * Item-handler requests get an empty optional, so the inventory is not exposed through that
     * capability; all other capabilities go to the original.
     */
    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return LazyOptional.empty();
        }
        return original.call(cap, side);
    }

    /**
     * Server side only: re-sends the current block state to the level as both old and new state,
     * with flag value 8.
     */
    public void updatePacketViaState() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = f_58857_.m_8055_(f_58858_);
            f_58857_.m_7260_(f_58858_, state, state, 8);
        }
    }

}
