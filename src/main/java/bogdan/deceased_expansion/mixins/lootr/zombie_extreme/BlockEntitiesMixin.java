/*
 * Turns twelve container block entities into per-player loot containers by merging Lootr behaviour
 * into them. Each instance keeps its own loot table id, a seed, a tile UUID created when first
 * needed, and a set of opener UUIDs. dead$load reads these from NBT and dead$saveAdditional writes
 * them back, leaving out the per-player fields when saving into an item or when Lootr asks to
 * discard. unpackLootTable rolls the stored or overriding table into a container the caller
 * supplies, and build wraps that container in this entity's own menu. The opener counter treats a
 * player's open menu as belonging to this entity when the menu's Lootr inventory matches this
 * entity.
 */
package bogdan.deceased_expansion.mixins.lootr.zombie_extreme;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IMCreatorBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.HashSet;
import java.util.Objects;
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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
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
import org.spongepowered.asm.mixin.Unique;

import zombie_extreme.block.entity.BirdsnestBlockEntity;
import zombie_extreme.block.entity.BlackOpsCargoBlockEntity;
import zombie_extreme.block.entity.CupboardBlockEntity;
import zombie_extreme.block.entity.DeadBodyBlockEntity;
import zombie_extreme.block.entity.DecomposingBackpackBlockEntity;
import zombie_extreme.block.entity.FridgeBlockEntity;
import zombie_extreme.block.entity.MedicineBoxBlockEntity;
import zombie_extreme.block.entity.MilitaryCargoBlockEntity;
import zombie_extreme.block.entity.NightStandBlockEntity;
import zombie_extreme.block.entity.ToolBoxBlockEntity;
import zombie_extreme.block.entity.TrashBucketBlockEntity;
import zombie_extreme.block.entity.VendingMachineBlockEntity;

/**
 * Applied to all twelve block entity classes at once, so each class gets its own copy of the
 * unique fields below.
 */
@Mixin({BirdsnestBlockEntity.class,
        BlackOpsCargoBlockEntity.class,
        CupboardBlockEntity.class,
        DeadBodyBlockEntity.class,
        DecomposingBackpackBlockEntity.class,
        FridgeBlockEntity.class,
        MedicineBoxBlockEntity.class,
        MilitaryCargoBlockEntity.class,
        NightStandBlockEntity.class,
        ToolBoxBlockEntity.class,
        TrashBucketBlockEntity.class,
        VendingMachineBlockEntity.class})
abstract class BlockEntitiesMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements IMCreatorBE {

    // Returns the mixin's own counter, so m_5856_ and m_5785_ count openers through the player
    // check defined below.
    @Override
    public ContainerOpenersCounter dead$getCounter() {
        return dead$openersCounter;
    }

    // A counter for each instance whose three block-state callbacks are empty, so opening and
    // closing change nothing in the world through them.
    @Unique
    ContainerOpenersCounter dead$openersCounter = new ContainerOpenersCounter() {
        //region EMPTY
        protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pState) {
        }

        protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pState) {
        }

        protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pState, int pCount, int pOpenCount) {
        }
        //endregion

        protected boolean m_142718_(Player player) {
            // Finds the container behind the player's current menu. An IMCreatorMenu is checked
            // second, so its container replaces a chest menu's container.
            AbstractContainerMenu menu = player.f_36096_;

            Container inventory = null;
            if (menu instanceof ChestMenu chestMenu) {
                inventory = chestMenu.m_39261_();
            }

            if (menu instanceof IMCreatorMenu) {
                inventory = ((IMCreatorMenu) menu).dead$getContainer();
            }

            // Only Lootr's per-player inventories count. Any other container, or none, gives
            // false.
            if (inventory instanceof SpecialChestInventory data) {
                // Without a stored tile id, the inventory is matched by resolving its block entity
                // in this level and comparing identity. Otherwise the two UUIDs are compared.
                if (data.getTileId() == null) {
                    return data.getBlockEntity(BlockEntitiesMixin.this.f_58857_) == BlockEntitiesMixin.this;
                }
                return data.getTileId().equals(BlockEntitiesMixin.this.getTileId());
            }

            return false;
        }
    };

    @Override
    public NonNullList<ItemStack> dead$getItems() {
        return this.m_7086_();
    }

    // Creates the target's normal menu and then rebuilds it around the Lootr inventory.
    // requireNonNull throws if no menu is returned, and the cast requires the menu to implement
    // IMCreatorMenu.
    public AbstractContainerMenu build(int id, Inventory playerInventory, Container lootrInventory, int rows) {
        AbstractContainerMenu menu = Objects.requireNonNull(this.m_7208_(id, playerInventory, playerInventory.f_35978_));
        ((IMCreatorMenu) menu).redoMenu(lootrInventory, playerInventory);
        return menu;
    }


    // UUIDs of players recorded as openers. They are saved under LootrOpeners, and loading
    // replaces the whole set when that key exists.
    @Unique
    Set<UUID> dead$openers = new HashSet<>();

    // Created on the first request and kept after that. dead$load calls this when no id was read,
    // so an id is set after every load.
    @Override
    public UUID getTileId() {
        if (dead$tileId == null) {
            dead$tileId = UUID.randomUUID();
        }

        return dead$tileId;
    }

    // Null until a table is set or loaded. While it is null, unpackLootTable does nothing and no
    // LootTable key is saved.
    @Unique
    ResourceLocation dead$lootTable;

    // A value of -1 means no seed is stored: it is not saved, and on load a later NBT source can
    // supply a seed only while it is still -1.
    @Unique
    long dead$seed = -1;


    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original) {
        // The flag surrounds the original call so that the save reached during it leaves the tile
        // id and openers out of the item's data.
        dead$savingToItem = true;
        original.call(stack);
        dead$savingToItem = false;
    }

    // Left empty so the target's own unpacking never fills its inventory. Loot is rolled only
    // through unpackLootTable, into a container the caller passes.
    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original) {
    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        // Does nothing without a level, a stored table and a server. A non-null overrideTable
        // replaces the stored table in every step below.
        if (f_58857_ != null && dead$lootTable != null && f_58857_.m_7654_() != null) {
            LootTable lootTable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootTable);

            // An unresolved table is logged and, if the config asks, reported to the player, but
            // the fill below still runs with that empty table.
            if (lootTable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, overrideTable != null ? overrideTable : dead$lootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootTable), false);
                }
            }

            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : this.dead$lootTable);
            }

            LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            // Player values are added only when a player is given, so a null player still fills
            // the container.
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            // Long.MIN_VALUE selects the stored seed. For example, with seed Long.MIN_VALUE and
            // dead$seed 42, the seed passed through LootrAPI.getLootSeed is 42; any other value is
            // used as given.
            lootTable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$seed : seed));
        }
    }

    @Override
    protected void dead$saveAdditional(CompoundTag tag, Operation<Void> original) {
        original.call(tag);
        // The item list is written after the original save. A seed is written only when a table
        // exists and the seed is not -1; with seed -1, LootTable alone is saved.
        ContainerHelper.m_18973_(tag, this.m_7086_());
        if (dead$lootTable != null) {
            tag.m_128359_("LootTable", dead$lootTable.toString());
            if (dead$seed != -1) {
                tag.m_128356_("LootTableSeed", dead$seed);
            }
        }

        // When Lootr discards, or while saving into an item, the tile id and openers are left out.
        // A copy loaded from that data then gets a new random id and no openers.
        if (!LootrAPI.shouldDiscard() && !dead$savingToItem) {
            tag.m_128362_("tileId", this.getTileId());
            ListTag openers = new ListTag();
            for (UUID uuid : dead$openers) {
                openers.add(NbtUtils.m_129226_(uuid));
            }
            tag.m_128365_("LootrOpeners", openers);
        }
    }

    @Override
    protected void dead$load(CompoundTag tag, Operation<Void> original) {
        // The table is taken from specialLootChest_table first, then LootTable, then the
        // deceased_lootr compound; each later source is read only if none was found earlier.
        if (tag.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(tag.m_128461_("specialLootChest_table"));
        }

        // This seed is read whatever source supplies the table. It also blocks the seed keys
        // below, which apply only while the seed is still -1.
        if (tag.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            dead$seed = tag.m_128454_("specialLootChest_seed");
        }

        if (dead$lootTable == null) {
            if (tag.m_128425_("LootTable", Tag.TAG_STRING)) {
                dead$lootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
                if (dead$seed == -1 && tag.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                    dead$seed = tag.m_128454_("LootTableSeed");
                }
            }
        }

        if (dead$lootTable == null) {
            // Only the compound's presence is checked before its LootTable string is parsed.
            if (tag.m_128441_("deceased_lootr")) {
                CompoundTag deadTag = tag.m_128469_("deceased_lootr");
                dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
                if (dead$seed == -1 && deadTag.m_128441_("LootTableSeed")) {
                    dead$seed = deadTag.m_128454_("LootTableSeed");
                }
            }
        }


        // A stored tileId keeps the same identity across reloads. If none is stored, a new random
        // id is made straight away.
        if (tag.m_128403_("tileId")) {
            dead$tileId = tag.m_128342_("tileId");
        }
        if (this.dead$tileId == null) {
            this.getTileId();
        }

        // The opener set is replaced only when the key is present. Otherwise the current set stays
        // as it is.
        if (tag.m_128441_("LootrOpeners")) {
            ListTag openers = tag.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            dead$openers.clear();
            for (Tag item : openers) {
                dead$openers.add(NbtUtils.m_129233_(item));
            }
        }

        // Items are reset to an empty list of the container's size before reading, so slots
        // missing from the tag become empty instead of keeping old stacks.
        this.m_6520_(NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_));
        ContainerHelper.m_18980_(tag, this.m_7086_());
        requestModelDataUpdate();

        // The original load runs last, after all the fields above are set.
        original.call(tag);
    }

    public void m_5856_(Player player) {
        // Counting is skipped when this entity's f_58859_ flag is set or when the player's m_5833_
        // check is true. Closing below uses the same rule.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.dead$getCounter().m_155452_(player, this.f_58857_, this.f_58858_, this.m_58900_());
        }
    }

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

    // Returns the live set, so changes made by callers are saved with the entity.
    public Set<UUID> getOpeners() {
        return dead$openers;
    }

    @Override
    protected void dead$setLootTable(ResourceLocation lootTableId, long seed, Operation<Void> original) {
        // Keeps its own copy of the table and seed, which unpacking and saving read, then passes
        // both on to the original.
        dead$lootTable = lootTableId;
        dead$seed = seed;
        original.call(lootTableId, seed);
    }

    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original) {
        // The item-handler capability is always reported as absent. Every other capability is
        // passed to the original.
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.empty() : original.call(cap, side);
    }

    public void updatePacketViaState() {
        // Does nothing on the client or without a level. On the server, the block's current state
        // is sent as both the old and the new state, with flag 8.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        BlockState blockState = f_58857_.m_8055_(getPosition());
        f_58857_.m_7260_(getPosition(), blockState, blockState, 8);
    }

    // True only while dead$saveToItem is running its original call.
    @Unique
    boolean dead$savingToItem;

    @Unique
    UUID dead$tileId;
}
