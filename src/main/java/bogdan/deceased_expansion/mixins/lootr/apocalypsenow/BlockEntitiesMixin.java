/*
 * Mixes Lootr-style loot handling into a fixed set of Apocalypse Now block entity classes. Each
 * targeted block entity keeps its own loot table id, seed, lazily created tile UUID and set of
 * opener UUIDs, and reads and writes them through its NBT load and save hooks. Loot is never
 * unpacked into the block entity's own items. unpackLootTable fills whatever Container the caller
 * passes, and build wraps such a container in the block entity's own menu. A custom
 * ContainerOpenersCounter counts only players whose open menu is backed by this block entity's
 * SpecialChestInventory, and the item handler capability is hidden.
 */
package bogdan.deceased_expansion.mixins.lootr.apocalypsenow;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IMCreatorBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.mcreator.apocalypsenow.block.entity.AcaciaPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.AcaciacrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BlackpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BrownpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CarboardboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherryPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherrycrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CokevendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpseclothBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpsesackBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CyanpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DesertmilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.EmptymarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GreenpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IceBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IroncrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronlockerBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronsafeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesfillBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LightbluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LigthgraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LimepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagazineBoxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagentapetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketfridgeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MechanicsToolChestBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalBoxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicineboxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShevelstwoBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesfiveBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesoneBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesthreeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetelshelvesfourBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitaryboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OakPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OrangepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PalletStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PinkpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PorpsivendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PurplepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RainCollectorBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RedpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SedexboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.Trashcan1BlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcanBlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcannBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WashingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WhitepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WoodencrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.YellowpetrolbarrelBlockEntity;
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

@Mixin(value = {AcaciacrateBlockEntity.class, AcaciaPlanksStashBlockEntity.class, BirchcrateBlockEntity.class, BirchPlanksStashBlockEntity.class, BlackpetrolbarrelBlockEntity.class, BluepetrolbarrelBlockEntity.class, BrownpetrolbarrelBlockEntity.class, CarboardboxBlockEntity.class, CherrycrateBlockEntity.class, CherryPlanksStashBlockEntity.class, CokevendingmachineBlockEntity.class, CorpseclothBlockEntity.class, CorpsesackBlockEntity.class, CyanpetrolbarrelBlockEntity.class, DarkcrateBlockEntity.class, DarkPlanksStashBlockEntity.class, DesertmilitarystorageBlockEntity.class, EmptymarketshelvesBlockEntity.class, GraypetrolbarrelBlockEntity.class, GreenpetrolbarrelBlockEntity.class, IceBlockEntity.class, IroncrateBlockEntity.class, IronlockerBlockEntity.class, IronsafeBlockEntity.class, JunglecrateBlockEntity.class, JunglePlanksStashBlockEntity.class, LargeshelvesBlockEntity.class, LargeshelvesfillBlockEntity.class, LightbluepetrolbarrelBlockEntity.class, LigthgraypetrolbarrelBlockEntity.class, LimepetrolbarrelBlockEntity.class, MagazineBoxesBlockEntity.class, MagentapetrolbarrelBlockEntity.class, MangrovecrateBlockEntity.class, MangrovePlanksStashBlockEntity.class, MarketfridgeBlockEntity.class, MarketshelvesBlockEntity.class, MechanicsToolChestBlockEntity.class, MedicalBoxBlockEntity.class, MedicalStorageBlockEntity.class, MedicineboxesBlockEntity.class, MetalShelvesBlockEntity.class, MetalshelvesfiveBlockEntity.class, MetalshelvesoneBlockEntity.class, MetalshelvesthreeBlockEntity.class, MetalShevelstwoBlockEntity.class, MetelshelvesfourBlockEntity.class, MilitaryboxBlockEntity.class, MilitarystorageBlockEntity.class, OakPlanksStashBlockEntity.class, OrangepetrolbarrelBlockEntity.class, PalletStorageBlockEntity.class, PetrolbarrelBlockEntity.class, PinkpetrolbarrelBlockEntity.class, PorpsivendingmachineBlockEntity.class, PurplepetrolbarrelBlockEntity.class, RainCollectorBlockEntity.class, RedpetrolbarrelBlockEntity.class, SedexboxBlockEntity.class, SprucecrateBlockEntity.class, SprucePlanksStashBlockEntity.class, Trashcan1BlockEntity.class, TrashcanBlockEntity.class, TrashcannBlockEntity.class, WashingmachineBlockEntity.class, WhitepetrolbarrelBlockEntity.class, WoodencrateBlockEntity.class, YellowpetrolbarrelBlockEntity.class})
public abstract class BlockEntitiesMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements IMCreatorBE {
    // Shared by every call to dead$getCounter for the block entity's lifetime. The three callback
    // overrides below are empty, so the counter keeps its count without causing any extra effect
    // here.
    @Unique
    ContainerOpenersCounter dead$openersCounter = new ContainerOpenersCounter() {
        @Override
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {

        }

        @Override
        protected void m_142289_(Level level, BlockPos pos, BlockState state) {

        }

        @Override
        protected void m_142148_(Level level, BlockPos pos, BlockState state, int count, int openCount) {

        }

        // A player counts as an opener when their open menu is backed by this block entity's Lootr inventory
        @Override
        protected boolean m_142718_(Player player) {
            AbstractContainerMenu menu = player.f_36096_;
            Container inventory = null;
            if (menu instanceof ChestMenu chestMenu) {
                inventory = chestMenu.m_39261_();
            }
            // Checked after the ChestMenu case, so a menu that is both a ChestMenu and an
            // IMCreatorMenu uses the container from dead$getContainer.
            if (menu instanceof IMCreatorMenu access) {
                inventory = access.dead$getContainer();
            }

            if (inventory instanceof SpecialChestInventory data) {
                // With no tile id on the inventory, the match is by object identity against the
                // block entity it resolves in this level. Otherwise the UUIDs are compared, and
                // getTileId may create this entity's UUID on the way.
                if (data.getTileId() == null)
                    return data.getBlockEntity(BlockEntitiesMixin.this.f_58857_) == BlockEntitiesMixin.this;
                return data.getTileId().equals(getTileId());
            }
            return false;
        }
    };

    @Override
    public ContainerOpenersCounter dead$getCounter() {
        return dead$openersCounter;
    }

    @Override
    public NonNullList<ItemStack> dead$getItems() {
        // Same list that dead$saveAdditional writes and dead$load refills, so callers see the live
        // items rather than a snapshot.
        return m_7086_();
    }

    // The menu is created by this block entity's own m_7208_ and then pointed at lootrInventory
    // through redoMenu. It throws if m_7208_ returns null, and the cast requires the menu to
    // implement IMCreatorMenu.
    public AbstractContainerMenu build(int id, Inventory playerInventory, Container lootrInventory, int rows) {
        AbstractContainerMenu menu = Objects.requireNonNull(m_7208_(id, playerInventory, playerInventory.f_35978_));
        ((IMCreatorMenu)menu).redoMenu(lootrInventory, playerInventory);
        return menu;
    }

    // Replaced wholesale on load only when the tag has LootrOpeners, and written back on save
    // unless Lootr discards or an item is being saved.
    @Unique
    Set<UUID> dead$openers = new HashSet<>();
    @Unique
    ResourceLocation dead$lootTable;
    // -1 acts as "no seed": save omits LootTableSeed for it, and each fallback in load fills the
    // seed only while it is still -1.
    @Unique
    long dead$seed = -1;
    // True only while the original saveToItem runs, so dead$saveAdditional leaves tileId and
    // openers out of item NBT.
    @Unique
    boolean dead$savingToItem;
    @Unique
    UUID dead$tileId;

    // The first call creates a random UUID and every later call returns it. dead$load overwrites
    // it when the tag carries a tileId.
    @Override
    public UUID getTileId() {
        if (dead$tileId == null) {
            dead$tileId = UUID.randomUUID();
        }
        return dead$tileId;
    }

    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original){
        dead$savingToItem = true;
        original.call(stack);
        dead$savingToItem = false;
    }

    // The original unpacking is skipped; loot is filled through unpackLootTable(Player, Container, ResourceLocation, long)
    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original){}

    // Does nothing if the level, the stored table or the level's server is null. The override
    // table, when given, wins over dead$lootTable for lookup, logging, reporting and the
    // advancement trigger alike.
    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (this.f_58857_ != null && dead$lootTable != null) {
            if (this.f_58857_.m_7654_() != null) {
                LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootTable);
                // The log text treats this sentinel table as an unresolved id. After logging and
                // the optional chat report, filling still goes ahead with the table returned.
                if (loottable == LootTable.f_79105_) {
                    DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, overrideTable != null ? overrideTable : dead$lootTable);
                    if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                        player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootTable), false);
                    }
                }
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootTable);
                }

                // Origin is the block position. The player's luck and the player itself are only
                // added when a player is given, so a null player yields a loot context without
                // them.
                LootParams.Builder builder = (new LootParams.Builder((ServerLevel)f_58857_)).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
                if (player != null) {
                    builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
                }

                // Long.MIN_VALUE means "use the stored seed". For example, a seed of
                // Long.MIN_VALUE with dead$seed of 42 passes 42 to LootrAPI.getLootSeed, while any
                // other seed is passed as is.
                loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$seed : seed));
            }
        }
    }

    // Runs the original save first, then adds the items, the table and the seed. The seed is
    // written only alongside a table and only when it is not -1.
    @Override
    protected void dead$saveAdditional(CompoundTag tag, Operation<Void> original){
        original.call(tag);

        ContainerHelper.m_18973_(tag, this.m_7086_());

        if (dead$lootTable != null) {
            tag.m_128359_("LootTable", dead$lootTable.toString());
            if (dead$seed != -1)
                tag.m_128356_("LootTableSeed", dead$seed);
        }

        // The tileId written here comes from getTileId, so saving can itself create the UUID if
        // none existed yet.
        if (!LootrAPI.shouldDiscard() && !dead$savingToItem) {
            tag.m_128362_("tileId", getTileId());
            ListTag list = new ListTag();
            for (UUID opener : dead$openers) {
                list.add(NbtUtils.m_129226_(opener));
            }
            tag.m_128365_("LootrOpeners", list);
        }
    }

    // Table sources are tried in order: specialLootChest_table, then LootTable, then the
    // deceased_lootr compound. Each later one is read only while the table is still null. Fields
    // are not cleared first, so a table set earlier on this instance blocks all fallbacks. For
    // example, a tag with both specialLootChest_table=a and LootTable=b ends with table a.
    @Override
    protected void dead$load(CompoundTag tag, Operation<Void> original) {
        if (tag.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(tag.m_128461_("specialLootChest_table"));
        }
        if (tag.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            dead$seed = tag.m_128454_("specialLootChest_seed");
        }

        if (dead$lootTable == null && tag.m_128425_("LootTable", Tag.TAG_STRING)) {
            dead$lootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
            // The fallback seed is taken only while dead$seed is still -1. If a
            // specialLootChest_seed was already read, it is kept.
            if (dead$seed == -1 && tag.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                dead$seed = tag.m_128454_("LootTableSeed");

            }
        }
        // Only presence of the compound is checked. Its LootTable string is parsed as read, and
        // its seed is taken only while dead$seed is still -1.
        if (dead$lootTable == null && tag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = tag.m_128469_("deceased_lootr");
            dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$seed == -1 && deadTag.m_128441_("LootTableSeed")) {
                dead$seed = deadTag.m_128454_("LootTableSeed");

            }
        }

        // Reads tileId only when the tag holds it as a UUID. Otherwise any existing id is kept, or
        // one is generated just below.
        if (tag.m_128403_("tileId")) {
            dead$tileId = tag.m_128342_("tileId");
        }
        if (dead$tileId == null) {
            getTileId();
        }

        if (tag.m_128441_("LootrOpeners")) {
            // Opener entries are read as int-array tags and converted back to UUIDs, matching how
            // dead$saveAdditional writes them.
            ListTag openers = tag.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            dead$openers.clear();
            for (Tag item : openers) {
                dead$openers.add(NbtUtils.m_129233_(item));
            }
        }

        // Items are reset to a fresh list of m_6643_() copies of ItemStack.f_41583_ before
        // ContainerHelper refills them. Slots absent from the tag therefore end up as that stack
        // instead of keeping old contents.
        this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));
        ContainerHelper.m_18980_(tag, this.m_7086_());
        this.requestModelDataUpdate();
        // The original load runs last, after all the fields above and the items are already in
        // place.
        original.call(tag);
    }

    // Skipped while f_58859_ is set or when pPlayer.m_5833_() is true. Otherwise the player is
    // handed to the custom counter with the level, position and current block state.
    public void m_5856_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$getCounter().m_155452_(pPlayer, f_58857_, f_58858_, this.m_58900_());
        }
    }

    // Same guards as m_5856_, forwarding to the counter's other entry point so both sides stay
    // symmetric.
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$getCounter().m_155468_(pPlayer, f_58857_, f_58858_, this.m_58900_());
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

    // Returns the live set, so changes made by a caller are what dead$saveAdditional later writes.
    public Set<UUID> getOpeners() {
        return dead$openers;
    }

    // Both fields are stored before delegating, so the table and seed are kept here even if the
    // original call does not store them.
    @Override
    protected void dead$setLootTable(ResourceLocation location, long seed, Operation<Void> original){
        dead$lootTable = location;
        dead$seed = seed;
        original.call(location, seed);
    }


    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction dir, Operation<LazyOptional<T>> original) {
        // Only the item handler capability is replaced by an empty optional, and every other
        // capability goes to the original lookup.
        return (cap == ForgeCapabilities.ITEM_HANDLER) ? LazyOptional.empty() : original.call(cap, dir);
    }

    // Acts only when the level exists and f_46443_ is false. It passes the current block state as
    // both old and new state to m_7260_ with flag 8, so the block itself does not change.
    public void updatePacketViaState() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = f_58857_.m_8055_(f_58858_);
            f_58857_.m_7260_(f_58858_, state, state, 8);
        }
    }
}
