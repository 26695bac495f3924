/*
 * Turns cabinet and sideboard block entities into per-player loot containers that keep a loot
 * table, a seed, a stable tile id and a set of opener UUIDs. Loading accepts table data from three
 * tag layouts, and saving writes the LootTable keys back. The normal unpack path is made a no-op,
 * so unpackLootTable fills a supplied inventory instead of the block's own. Nested mixins give
 * each block type an openers counter that wraps the block's own counter and counts a player only
 * while their menu shows a SpecialChestInventory tied to this block.
 */
package bogdan.deceased_expansion.mixins.lootr.bakery;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.content.MixinOpenersCounter;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import de.cristelknight.doapi.common.block.entity.CabinetBlockEntity;
import de.cristelknight.doapi.common.block.entity.SideBoardBlockEntity;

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
import net.minecraft.world.level.block.entity.ChestBlockEntity;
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

@Mixin(value = {CabinetBlockEntity.class, SideBoardBlockEntity.class})
public abstract class BlockEntitiesMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE {
    @Unique
    Set<UUID> dead$openers = new HashSet<>();
    @Unique
    ResourceLocation dead$lootTable = null;
    // -1 marks no seed: saveAdditional then omits LootTableSeed, and load takes a seed from a
    // later tag source only while it is still -1.
    @Unique
    long dead$seed = -1;
    // True only while dead$saveToItem runs, so saveAdditional leaves tileId and openers out of
    // item data.
    @Unique boolean dead$savingToItem = false;
    @Unique UUID dead$tileId;

    @Override
    public UUID getTileId()
    {
        // Generated on first request and kept afterwards; load replaces it when the tag carries a
        // tileId, so the id survives saving and reloading.
        if (dead$tileId == null)
        {
            dead$tileId = UUID.randomUUID();
        }

        return dead$tileId;
    }

    @Override
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original)
    {
        this.dead$savingToItem = true;
        original.call(stack);
        this.dead$savingToItem = false;
    }

    @Override
    public void dead$unpackLootTable(Player player, Operation<Void> original) {}


    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        // Returns without filling when there is no level, no stored table or no server, even if an
        // override table is given; otherwise the override wins over the stored table.
        if (this.f_58857_ == null || this.dead$lootTable == null || this.f_58857_.m_7654_() == null)
            return;
        LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : this.dead$lootTable);
        // An unresolved table is logged and optionally reported to the player, but filling still
        // goes ahead with it.
        if (loottable == LootTable.f_79105_) {
            DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", this.f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : this.dead$lootTable);
            if (ConfigManager.REPORT_UNRESOLVED_TABLES.get() && player != null) {
                player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : this.dead$lootTable), false);
            }
        }
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10563_.m_54597_((ServerPlayer)player, overrideTable != null ? overrideTable : this.dead$lootTable);
        }
        LootParams.Builder builder = new LootParams.Builder((ServerLevel)this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
        if (player != null) {
            builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
        }

        // Long.MIN_VALUE selects the stored seed: unpackLootTable(p, inv, null, Long.MIN_VALUE)
        // with a stored seed of 42 passes 42 to LootrAPI.getLootSeed, while any other seed is
        // passed as given.
        loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? this.dead$seed : seed));
    }

    @Override
    protected void dead$saveAdditional(CompoundTag tag, Operation<Void> original) {
        // The wrapped save runs first, then items, table and seed are written into its tag; with
        // no stored table the seed is not written even when set.
        original.call(tag);

        ContainerHelper.m_18973_(tag, this.m_7086_());
        if (this.dead$lootTable != null) {
            tag.m_128359_("LootTable", this.dead$lootTable.toString());
            if (this.dead$seed != -1L) {
                tag.m_128356_("LootTableSeed", this.dead$seed);
            }
        }
        // tileId and openers are written only when Lootr is not discarding and the save is not for
        // an item.
        if (!LootrAPI.shouldDiscard()) {
            if (!this.dead$savingToItem) {
                tag.m_128362_("tileId", this.getTileId());
                ListTag list = new ListTag();
                for (UUID opener : this.dead$openers) {
                    list.add(NbtUtils.m_129226_(opener));
                }
                tag.m_128365_("LootrOpeners", list);
            }
        }
    }

    @Override
    protected void dead$load(CompoundTag tag, Operation<Void> original) {
        // Table sources are tried in order: specialLootChest_table, then LootTable, then the
        // nested deceased_lootr compound, each read only while no table has been found.
        // specialLootChest_seed is read whichever source supplies the table.
        if (tag.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
            this.dead$lootTable = ResourceLocation.parse(tag.m_128461_("specialLootChest_table"));
        }
        if (tag.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
            this.dead$seed = tag.m_128454_("specialLootChest_seed");
        }
        if (this.dead$lootTable == null) {
            if (tag.m_128425_("LootTable", Tag.TAG_STRING)) {
                this.dead$lootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
                // The seed from this source is taken only while dead$seed is -1, so a seed already
                // read from "specialLootChest_seed" is kept.
                if (this.dead$seed == -1L && tag.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
                    this.dead$seed = tag.m_128454_("LootTableSeed");
                }
            }
        }
        if (this.dead$lootTable == null) {
            if (tag.m_128441_("deceased_lootr")) {
                CompoundTag deadTag = tag.m_128469_("deceased_lootr");
                this.dead$lootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
                if (this.dead$seed == -1L && deadTag.m_128441_("LootTableSeed")) {
                    this.dead$seed = deadTag.m_128454_("LootTableSeed");
                }
            }
        }
        // A saved tileId replaces any id already generated; without one, getTileId creates a fresh
        // random id.
        if (tag.m_128403_("tileId")) {
            this.dead$tileId = tag.m_128342_("tileId");
        }

        if (this.dead$tileId == null)
        {
            this.getTileId();
        }

        // The set is cleared only when the key is present, so a tag without LootrOpeners leaves
        // the current openers as they are.
        if (tag.m_128441_("LootrOpeners")) {
            ListTag list = tag.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            this.dead$openers.clear();
            for (Tag nbtBase : list) {
                this.dead$openers.add(NbtUtils.m_129233_(nbtBase));
            }
        }

        // Items are reset to an empty list of container size first, so slots missing from the tag
        // end up empty instead of keeping old stacks; the wrapped load then runs last.
        this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));
        ContainerHelper.m_18980_(tag, this.m_7086_());

        this.requestModelDataUpdate();

        original.call(tag);
    }

    public void m_5856_(Player player) {
        // The player goes to the counter from dead$getCounter, which the nested mixins supply per
        // block type, only while f_58859_ is false and m_5833_ is false for the player.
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
        return this.dead$lootTable;
    }

    public BlockPos getPosition() {
        return this.f_58858_;
    }

    @Override
    public long getSeed() {
        return this.dead$seed;
    }

    // Returns the live set, not a copy, so changes made through it are what saveAdditional writes.
    public Set<UUID> getOpeners() {
        return this.dead$openers;
    }

    @Override
    protected void dead$setLootTable(ResourceLocation lootTable, long seed, Operation<Void> original) {
        // Stored before the wrapped setter runs, so getTable and getSeed report the new values.
        this.dead$lootTable = lootTable;
        this.dead$seed = seed;

        original.call(lootTable, seed);
    }

    @Override
    public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original)
    {
        // Item-handler requests get an empty result, so that capability cannot reach this block's
        // items; every other capability goes to the wrapped method.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
        {
            return LazyOptional.empty();
        }

        return original.call(cap, side);
    }

    public void updatePacketViaState()
    {
        // Runs only with a level whose f_46443_ flag is false; the state is read fresh from the
        // level and passed as both old and new state.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
        {
            BlockState state = this.f_58857_.m_8055_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, state, state, 8);
        }
    }

    @Mixin(ChestBlockEntity.class)
    static abstract class ChestBEMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin
    {
        @Shadow @Final private ContainerOpenersCounter f_155324_;

        @Unique
        protected ContainerOpenersCounter dead$getChestCounter()
        {
            return this.f_155324_;
        }

        @Mixin(SideBoardBlockEntity.class)
        static abstract class SideBoardBEMixin extends ChestBEMixin implements ILootrBE
        {
            @Unique ContainerOpenersCounter dead$openersCounter;

            @Override
            public ContainerOpenersCounter dead$getCounter()
            {
                return this.dead$openersCounter;
            }

            /**
             * Injected at constructor return, after the chest counter being wrapped has been
             * assigned.
             */
            @Inject(method = "<init>", at = @At("RETURN"))
            void dead$initCounter(CallbackInfo ci)
            {
                this.dead$openersCounter = new MixinOpenersCounter(this.dead$getChestCounter())
                {
                    // The IMCreatorMenu check runs second, so its container wins when a menu is
                    // both kinds. A SpecialChestInventory matches by tile id, or, when it has
                    // none, by resolving its block entity in this level and comparing identity;
                    // any other container returns false.
                    protected boolean m_142718_(Player player)
                    {
                        AbstractContainerMenu menu = player.f_36096_;
                        Container inventory = null;

                        if (menu instanceof ChestMenu chestMenu)
                        {
                            inventory = chestMenu.m_39261_();
                        }
                        if (menu instanceof IMCreatorMenu access)
                        {
                            inventory = access.dead$getContainer();
                        }

                        if (inventory instanceof SpecialChestInventory data)
                        {
                            if (data.getTileId() == null)
                            {
                                return data.getBlockEntity(SideBoardBEMixin.this.f_58857_) == SideBoardBEMixin.this;
                            }

                            return data.getTileId().equals(SideBoardBEMixin.this.getTileId());
                        }

                        return false;
                    }
                };
            }
        }
    }

    @Mixin(CabinetBlockEntity.class)
    static abstract class CabinetBEMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE
    {
        @Shadow(remap = false) @Final private ContainerOpenersCounter stateManager;

        @Unique ContainerOpenersCounter dead$openersCounter;

        @Override
        public ContainerOpenersCounter dead$getCounter()
        {
            return this.dead$openersCounter;
        }

        @Inject(method = "<init>(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/sounds/SoundEvent;Lnet/minecraft/sounds/SoundEvent;)V", at = @At("RETURN"), remap = false)
        void dead$initCounter(CallbackInfo ci)
        {
            this.dead$openersCounter = new MixinOpenersCounter(this.stateManager)
            {
                protected boolean m_142718_(Player player)
                {
                    AbstractContainerMenu menu = player.f_36096_;
                    Container inventory = null;

                    if (menu instanceof ChestMenu chestMenu)
                    {
                        inventory = chestMenu.m_39261_();
                    }
                    if (menu instanceof IMCreatorMenu access)
                    {
                        inventory = access.dead$getContainer();
                    }

                    if (inventory instanceof SpecialChestInventory data)
                    {
                        if (data.getTileId() == null)
                        {
                            return data.getBlockEntity(CabinetBEMixin.this.f_58857_) == CabinetBEMixin.this;
                        }

                        return data.getTileId().equals(CabinetBEMixin.this.getTileId());
                    }

                    return false;
                }
            };
        }
    }
}
