/*
 * Turns the cabinet block entity into a per-player loot container. It keeps its own loot table,
 * seed, tile id and opener set, and saves and loads them next to the items. A counter wrapping the
 * shadowed openersCounter counts a player only when their open menu holds a SpecialChestInventory
 * tied to this block entity, and the open and close methods go through that counter. Loot is
 * rolled by the four-argument unpackLootTable, while item-handler capability lookups come back
 * empty.
 */
package bogdan.deceased_expansion.mixins.lootr.farmersdelight;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.content.MixinOpenersCounter;
import bogdan.deceased_expansion.mixins.lootr.minecraft.BlockEntityMixin;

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

import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;

@SuppressWarnings({"AddedMixinMembersNamePattern", "UnresolvedMixinReference", "InvalidInjectorMethodSignature"})
@Mixin(CabinetBlockEntity.class)
public abstract class CabinetBlockEntityMixin extends BlockEntityMixin.BaseContainerBEMixin.RandomizableCBEMixin implements ILootrBE {
	@Shadow(remap = false)
	private ContainerOpenersCounter openersCounter;

	@Unique
	ContainerOpenersCounter dead$openersCounter;

	@Override
	public ContainerOpenersCounter dead$getCounter() {
		return dead$openersCounter;
	}

	// Runs at constructor return, so openersCounter is already assigned when it is wrapped; before
	// this point dead$getCounter returns null.
	@Inject(method = "<init>", at = @At("RETURN"), remap = false)
	void dead$initCounter(CallbackInfo ci) {
		dead$openersCounter = new MixinOpenersCounter(openersCounter) {
			@Override
			protected boolean m_142718_(Player player) {
				Container inventory = null;
				AbstractContainerMenu screenhandler = player.f_36096_;
				if (screenhandler instanceof ChestMenu chest) {
					inventory = chest.m_39261_();
				}
				// Checked after the ChestMenu case, so a menu that is both takes its container
				// from dead$getContainer.
				if (screenhandler instanceof IMCreatorMenu creator) {
					inventory = creator.dead$getContainer();
				}
				if (inventory instanceof SpecialChestInventory sci) {
					// Without a tile id, the inventory is matched by reference against the block
					// entity it resolves to; otherwise the ids are compared, and getTileId creates
					// one here if none exists yet.
					if (sci.getTileId() == null) {
						return sci.getBlockEntity(f_58857_) == CabinetBlockEntityMixin.this;
					} else {
						return sci.getTileId().equals(getTileId());
					}
				}
				return false;
			}
		};
	}

	@Unique
	Set<UUID> dead$openers = new HashSet<>();
	@Unique
	ResourceLocation dead$lootTable;
	// -1 means no seed: saveAdditional then writes no LootTableSeed, and dead$load takes a
	// fallback seed only while the value is still -1.
	@Unique
	long dead$seed = -1L;
	// True only while the original saveToItem runs, so saveAdditional keeps the tile id and
	// openers out of item data.
	@Unique
	boolean dead$savingToItem;
	@Unique
	UUID dead$tileId;

	// Creates a random id on first use and returns it from then on, until dead$load replaces it
	// with a saved one.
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

	// The original is never called, so this unpack does nothing; loot comes from the four-argument
	// unpackLootTable instead.
	@Override
	public void dead$unpackLootTable(Player player, Operation<Void> original) {
	}

	@Override
	public void unpackLootTable(Player player, Container inventory, ResourceLocation lootTableId, long seed) {
		// Needs dead$lootTable even when lootTableId is given; a non-null lootTableId then
		// overrides it, e.g. lootTableId null with dead$lootTable set rolls the stored table.
		if (f_58857_ != null && dead$lootTable != null && f_58857_.m_7654_() != null) {
			LootTable lootTable = f_58857_.m_7654_().m_278653_().m_278676_(lootTableId != null ? lootTableId : dead$lootTable);

			// An unresolved table is logged and, if REPORT_UNRESOLVED_TABLES is on, reported to
			// the player, yet filling still goes ahead with the returned table.
			if (lootTable == LootTable.f_79105_) {
				DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, lootTableId != null ? lootTableId : dead$lootTable);
				if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
					player.m_5661_(ChestUtil.getInvalidTable(lootTableId != null ? lootTableId : dead$lootTable), false);
				}
			}
			if (player instanceof ServerPlayer) {
				CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, lootTableId != null ? lootTableId : dead$lootTable);
			}
			LootParams.Builder builder = (new LootParams.Builder((ServerLevel) f_58857_)).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
			if (player != null) {
				builder = builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
			}
			// Long.MIN_VALUE asks for the stored seed: seed MIN_VALUE with dead$seed 7 passes 7 to
			// LootrAPI.getLootSeed, and any other seed passes through unchanged.
			lootTable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? this.dead$seed : seed));
		}
	}

	@Override
	protected void dead$saveAdditional(CompoundTag pTag, Operation<Void> original) {
		original.call(pTag);
		ContainerHelper.m_18973_(pTag, m_7086_());

		if (dead$lootTable != null) {
			pTag.m_128359_("LootTable", dead$lootTable.toString());
			if (dead$seed != -1L) {
				pTag.m_128356_("LootTableSeed", this.dead$seed);
			}
		}
		// Tile id and openers are skipped when LootrAPI.shouldDiscard() is true or the tag is
		// being written for an item stack.
		if (!LootrAPI.shouldDiscard() && !dead$savingToItem) {
			pTag.m_128362_("tileId", getTileId());
			ListTag listTag = new ListTag();
			for (UUID id : dead$openers) {
				listTag.add(NbtUtils.m_129226_(id));
			}
			pTag.m_128365_("LootrOpeners", listTag);
		}
	}

	// Reads the loot data before the original loading runs.
	@Override
	protected void dead$load(CompoundTag tag, Operation<Void> original) {
		// Sources are tried in order: the specialLootChest keys, then LootTable, then the
		// deceased_lootr compound, each later one only while the table is still null. For example,
		// a tag with specialLootChest_table and a LootTableSeed but no specialLootChest_seed skips
		// the LootTable branch, so that seed is ignored.
		if (tag.m_128425_("specialLootChest_table", Tag.TAG_STRING)) {
			dead$lootTable = ResourceLocation.parse(tag.m_128461_("specialLootChest_table"));
		}
		if (tag.m_128425_("specialLootChest_seed", Tag.TAG_LONG)) {
			dead$seed = tag.m_128454_("specialLootChest_seed");
		}
		if (dead$lootTable == null && tag.m_128425_("LootTable", Tag.TAG_STRING)) {
			dead$lootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
			if (dead$seed == -1L && tag.m_128425_("LootTableSeed", Tag.TAG_LONG)) {
				dead$seed = tag.m_128454_("LootTableSeed");
			}
		}
		if (dead$lootTable == null && tag.m_128441_("deceased_lootr")) {
			CompoundTag deadLootr = tag.m_128469_("deceased_lootr");
			dead$lootTable = ResourceLocation.parse(deadLootr.m_128461_("LootTable"));
			if (dead$seed == -1L && deadLootr.m_128441_("LootTableSeed")) {
				dead$seed = deadLootr.m_128454_("LootTableSeed");
			}
		}

		// A saved UUID is restored; otherwise one is generated, so a tile id exists after every
		// load.
		if (tag.m_128403_("tileId")) {
			dead$tileId = tag.m_128342_("tileId");
		}
		if (dead$tileId == null) {
			getTileId();
		}
		// The set is replaced only when LootrOpeners is present; otherwise the current openers
		// stay as they are.
		if (tag.m_128441_("LootrOpeners")) {
			ListTag openersNbt = tag.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
			dead$openers.clear();
			for (Tag openerTag : openersNbt) {
				dead$openers.add(NbtUtils.m_129233_(openerTag));
			}
		}

		// Vanilla's loading. It will be deleted if it isn't loaded.
		this.m_6520_(NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_));
		ContainerHelper.m_18980_(tag, this.m_7086_());

		requestModelDataUpdate();

		// The original load runs last, after the loot data and items above have been read from the
		// same tag.
		original.call(tag);
	}

	// Goes through the wrapped counter, so the SpecialChestInventory test decides who counts;
	// nothing happens when f_58859_ is set or m_5833_ is true for the player.
	public void m_5856_(Player player) {
		if (!this.f_58859_ && !player.m_5833_()) {
			dead$getCounter().m_155452_(player, this.f_58857_, this.f_58858_, m_58900_());
		}
	}

	public void m_5785_(Player player) {
		if (!this.f_58859_ && !player.m_5833_()) {
			dead$getCounter().m_155468_(player, this.f_58857_, this.f_58858_, m_58900_());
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

	// Returns the live set, so changes made through it are saved.
	public Set<UUID> getOpeners() {
		return dead$openers;
	}

	@Override
	protected void dead$setLootTable(ResourceLocation pName, long pSeed, Operation<Void> original) {
		dead$lootTable = pName;
		dead$seed = pSeed;
		original.call(pName, pSeed);
	}

	@Override
	public <T> LazyOptional<T> dead$getCapability(Capability<T> capability, Direction direction, Operation<LazyOptional<T>> original) {
		// Item-handler lookups get an empty result, so the items are not exposed through that
		// capability; every other capability goes to the original.
		return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.empty() : original.call(capability, direction);
	}

	public void updatePacketViaState() {
		// Does nothing when f_58857_ is null or its f_46443_ is true; otherwise it calls m_7260_
		// with the current state as both old and new state and flag 8.
		if (f_58857_ != null && !f_58857_.f_46443_) {
			BlockState state = f_58857_.m_8055_(f_58858_);
			f_58857_.m_7260_(f_58858_, state, state, 8);
		}
	}
}
