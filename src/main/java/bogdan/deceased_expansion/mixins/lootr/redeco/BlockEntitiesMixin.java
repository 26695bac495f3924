/*
 * Turns redeco's trash bin, cabinet, drawers and side table block entities into per-player loot
 * containers for Lootr. Through the wrappers inherited from BlockEntityMixin, setLootTable records
 * the table and seed here, the single-argument unpack is suppressed, and the four-argument
 * unpackLootTable fills whatever container is passed in. A replacement openers counter counts only
 * players whose menu shows this entity's Lootr inventory. Table, seed, tile id and opener UUIDs
 * are saved to and loaded from NBT, leaving out tile id and openers during an item save.
 */
package bogdan.deceased_expansion.mixins.lootr.redeco;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.content.MixinOpenersCounter;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.delta.redeco.block.entity.custom.CabinetBlockEntity;
import com.delta.redeco.block.entity.custom.DrawersBlockEntity;
import com.delta.redeco.block.entity.custom.SideTableBlockEntity;
import com.delta.redeco.block.entity.custom.TrashBinBlockEntity;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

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

@Mixin({TrashBinBlockEntity.class, CabinetBlockEntity.class, DrawersBlockEntity.class, SideTableBlockEntity.class})
public abstract class BlockEntitiesMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE {

    @Override
    public ContainerOpenersCounter dead$getCounter() {
        return dead$openersCounter;
    }

    @Shadow(remap = false)
    private ContainerOpenersCounter openersCounter;

    @Unique
    ContainerOpenersCounter dead$openersCounter;

    // Runs after every constructor of each target class. It wraps the class's own openersCounter
    // in an anonymous MixinOpenersCounter, which receives the original and overrides the player
    // check.
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    void dead$initCounter(CallbackInfo ci) {
        dead$openersCounter = new MixinOpenersCounter(openersCounter) {
            // A player counts as an opener only if their open menu shows this block entity's Lootr inventory
            @Override
            protected boolean m_142718_(Player player) {
                AbstractContainerMenu menu = player.f_36096_;
                Container inventory = null;
                if (menu instanceof ChestMenu chestMenu)
                    inventory = chestMenu.m_39261_();
                if (menu instanceof IMCreatorMenu access)
                    inventory = access.dead$getContainer();
                if (inventory != null && inventory instanceof SpecialChestInventory data) {
                    // Inventories without a tile id are matched by resolving their block entity
                    // from the level and comparing identity. Otherwise the ids are compared, which
                    // may assign this entity an id through getTileId.
                    if (data.getTileId() == null)
                        return data.getBlockEntity(f_58857_) == BlockEntitiesMixin.this;
                    return data.getTileId().equals(BlockEntitiesMixin.this.getTileId());
                }
                return false;
            }
        };
    }

    // UUIDs of players recorded as openers, persisted under LootrOpeners; getOpeners hands out
    // this live set, so changes made through it are saved with the entity.
    @Unique
    Set<UUID> dead$openers = new HashSet<>();

    @Unique
    ResourceLocation dead$lootTable;
    // -1 marks an unset seed: it is not saved, and load only accepts a LootTableSeed while the
    // seed is still -1.
    @Unique
    long dead$seed = -1L;

    // True only while saveToItem runs; it tells saveAdditional to leave tileId and LootrOpeners
    // out of the item's data.
    @Unique
    boolean dead$savingToItem;

    @Unique
    UUID dead$tileId;

    // Assigned lazily: the first call without a loaded id picks a random UUID, and later calls
    // return that same value, which saveAdditional then persists.
    @Override
    public UUID getTileId() {
        if (dead$tileId == null)
            dead$tileId = UUID.randomUUID();
        return dead$tileId;
    }

    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original) {
        dead$savingToItem = true;
        original.call(stack);
        dead$savingToItem = false;
    }

    // The shared loot is never unpacked; each player gets their own inventory
    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original) {
    }

    // Does nothing unless the level, its server and a recorded table are all present, even when
    // overrideTable is given. The table is overrideTable if non-null, else the recorded one. A
    // seed of Long.MIN_VALUE selects the recorded seed: with dead$seed 42, LootrAPI.getLootSeed
    // receives 42.
    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (f_58857_ != null && dead$lootTable != null && f_58857_.m_7654_() != null) {
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootTable);
            // An unresolved table only logs and, if configured and a player is present, messages
            // that player; filling still proceeds with the returned table.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : dead$lootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get() && player != null) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootTable), false);
                }

            }

            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : this.dead$lootTable);
            }

            LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$seed : seed));
        }
    }

    // The original save runs first, then the item list is written. LootTable is saved only when a
    // table is recorded, and LootTableSeed only when the seed is not -1. Outside discarding and
    // item saves, tileId is written (created if needed), plus one LootrOpeners entry per opener.
    @Override
    protected void dead$saveAdditional(CompoundTag tag, Operation<Void> original) {
        original.call(tag);
        ContainerHelper.m_18973_(tag, this.m_7086_());
        if (dead$lootTable != null) {
            tag.m_128359_("LootTable", dead$lootTable.toString());
            if (dead$seed != -1) {
                tag.m_128356_("LootTableSeed", dead$seed);
            }
        }

        if (!LootrAPI.shouldDiscard() && !dead$savingToItem) {
            tag.m_128362_("tileId", getTileId());

            ListTag list = new ListTag();
            for (UUID opener : dead$openers) {
                list.add(NbtUtils.m_129226_(opener));
            }

            tag.m_128365_("LootrOpeners", list);
        }
    }

    @Override
    protected void dead$load(CompoundTag tag, Operation<Void> original) {
        // Load order is: the specialLootChest keys first, then LootTable, then the deceased_lootr
        // compound. Each later source is used only while no table has been found.
        if (tag.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            // specialLootChest_table and specialLootChest_seed are applied whenever present,
            // independently of each other.
            dead$lootTable = ResourceLocation.parse(tag.m_128461_("specialLootChest_table"));
        }

        if (tag.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            dead$seed = tag.m_128454_("specialLootChest_seed");
        }

        // Example: a tag with LootTable x, LootTableSeed 7 and specialLootChest_seed 5 ends with
        // table x and seed 5, since the seed is no longer -1 by this point.
        if (dead$lootTable == null && tag.m_128425_("LootTable", Tag.TAG_STRING)) {
            this.dead$lootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
            if (dead$seed == -1L && tag.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                dead$seed = tag.m_128454_("LootTableSeed");
            }
        }

        if (dead$lootTable == null && tag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = tag.m_128469_("deceased_lootr");
            this.dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$seed == -1L && deadTag.m_128441_("LootTableSeed")) {
                dead$seed = deadTag.m_128454_("LootTableSeed");
            }
        }

        // When present, the stored tileId is restored. Otherwise the getTileId call below assigns
        // a fresh random id, so the entity has one after load.
        if (tag.m_128403_("tileId")) {
            dead$tileId = tag.m_128342_("tileId");
        }

        if (dead$tileId == null)
            getTileId();

        if (tag.m_128441_("LootrOpeners")) {
            // Only int-array entries are read. The set is replaced only when the key is
            // present; otherwise the current openers are kept.
            ListTag openers = tag.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);

            dead$openers.clear();
            for (Tag item : openers) {
                dead$openers.add(NbtUtils.m_129233_(item));
            }
        }

        // The item list is replaced with an empty list sized by m_6643_ before reading, so slots
        // absent from the tag end up empty; the original load runs last.
        this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));
        ContainerHelper.m_18980_(tag, this.m_7086_());
        this.requestModelDataUpdate();
        original.call(tag);
    }

    // Goes through the wrapping counter, so only players viewing this entity's Lootr inventory are
    // counted. Skipped when f_58859_ is set or the player's m_5833_ returns true.
    @Override
    public void m_5856_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$getCounter().m_155452_(pPlayer, this.f_58857_, this.f_58858_, this.m_58900_());
        }
    }

    // Same routing and skip conditions as the override above.
    @Override
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$getCounter().m_155468_(pPlayer, this.f_58857_, this.f_58858_, this.m_58900_());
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

    // The table and seed are recorded before the original runs, so getTable and getSeed report the
    // values from the latest call.
    @Override
    protected void dead$setLootTable(ResourceLocation lootTable, long seed, Operation<Void> original) {
        this.dead$lootTable = lootTable;
        this.dead$seed = seed;
        original.call(lootTable, seed);
    }

    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original) {
        // Every side gets an empty result for ITEM_HANDLER, so capability lookups cannot reach
        // this entity's item list; other capabilities fall through to the original.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return LazyOptional.empty();
        return original.call(cap, side);
    }

    // Runs only where f_46443_ is false, re-sending this position's current state as both old and
    // new state with flag 8.
    public void updatePacketViaState() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState blockstate = this.f_58857_.m_8055_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, blockstate, blockstate, 8);
        }
    }
}
