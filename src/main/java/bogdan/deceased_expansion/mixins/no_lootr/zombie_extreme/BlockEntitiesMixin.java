/*
 * Mixin on twelve zombie_extreme container block entities that keeps a copy of each container's
 * loot table and seed after the live values are cleared. Loading from a tag, setLootTable and
 * saving all keep the copies in step with the live fields f_59605_ and f_59606_. While a live
 * table exists, it is saved under "LootTable". Once f_59605_ is null, the copy is written under a
 * separate "deceased_lootr" compound instead. On reload, that compound refills only the copies, so
 * the live table stays empty and the original table is still known.
 */
package bogdan.deceased_expansion.mixins.no_lootr.zombie_extreme;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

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

@Mixin({BirdsnestBlockEntity.class, BlackOpsCargoBlockEntity.class, CupboardBlockEntity.class, DeadBodyBlockEntity.class, DecomposingBackpackBlockEntity.class,
		FridgeBlockEntity.class, MedicineBoxBlockEntity.class, MilitaryCargoBlockEntity.class, NightStandBlockEntity.class,
		ToolBoxBlockEntity.class, TrashBucketBlockEntity.class, VendingMachineBlockEntity.class})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity {

	// Copies of the loot table and seed that survive after the loot has been generated
	@Unique
	private ResourceLocation dead$savedLootTable;
	@Unique
	private long dead$savedSeed;

	// Only satisfies the parent's constructor so the class can extend
	// RandomizableContainerBlockEntity.
	protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
		super(pType, pPos, pBlockState);
	}

	// Example: a tag holding LootTable "x" and no seed sets both table fields to x, leaves both
	// seeds unchanged, and returns true.
	@Override
	protected boolean m_59631_(CompoundTag pTag) {
		// Only a LootTable entry of the checked tag type counts; otherwise only a remembered
		// "deceased_lootr" copy is read back into the saved copies.
		if (pTag.m_128425_("LootTable", Tag.TAG_STRING)) {
			dead$savedLootTable = f_59605_ = ResourceLocation.parse(pTag.m_128461_("LootTable"));
			// When no seed key is present, both seed fields keep whatever values they already
			// held.
			if (pTag.m_128441_("LootTableSeed")) dead$savedSeed = f_59606_ = pTag.m_128454_("LootTableSeed");
			return true;
		}
		// Reached when no usable "LootTable" entry exists, such as a container saved after its
		// live table was cleared.
		if (pTag.m_128441_("deceased_lootr")) {
			CompoundTag deadTag = pTag.m_128469_("deceased_lootr");
			dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
			dead$savedSeed = deadTag.m_128454_("LootTableSeed");
		}
		// Returns false whether or not the "deceased_lootr" copy was found, because the live
		// fields are not set here.
		return false;
	}

	@Override
	public void setLootTable(ResourceLocation table, long seed) {
		// The parent runs first, and the copies are then updated to the same table and seed.
		super.setLootTable(table, seed);
		dead$savedLootTable = table;
		dead$savedSeed = seed;
	}

	@Override
	protected boolean m_59634_(CompoundTag pTag) {
		// With no live table, false is returned and no "LootTable" key is written, so a reload
		// never restores a live table from this tag.
		if (f_59605_ == null) {
			// Loot already generated: keep the original table under a separate key
			if (dead$savedLootTable != null) {
				CompoundTag deadTag = new CompoundTag();
				deadTag.m_128359_("LootTable", dead$savedLootTable.toString());
				// A zero seed is left out here, the same rule used for the live seed below.
				if (dead$savedSeed != 0L) deadTag.m_128356_("LootTableSeed", dead$savedSeed);
				pTag.m_128365_("deceased_lootr", deadTag);
			}
			return false;
		}
		// While a live table exists, the copy is not written, because this entry already carries
		// the table.
		pTag.m_128359_("LootTable", f_59605_.toString());
		if (f_59606_ != 0L) pTag.m_128356_("LootTableSeed", f_59606_);
		return true;
	}

}
