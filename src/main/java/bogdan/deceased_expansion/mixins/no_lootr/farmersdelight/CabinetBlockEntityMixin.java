/*
 * Backs up a cabinet block entity's loot table and seed in two added fields, so saving can still
 * write them under "deceased_lootr" after the inherited f_59605_ has gone null. Loading and
 * setLootTable both fill the backup, and saving reads it. A later load that finds only the
 * "deceased_lootr" copy refills the backup but leaves the live fields untouched.
 */
package bogdan.deceased_expansion.mixins.no_lootr.farmersdelight;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;

/**
 * Adds a memory of the loaded or set loot table, so a table that has been used up can still be written
 * under "deceased_lootr".
 */
@Mixin(CabinetBlockEntity.class)
public abstract class CabinetBlockEntityMixin extends RandomizableContainerBlockEntity {
    /**
     * Stays set when f_59605_ is cleared; it is null only if no table was ever loaded or set on
     * this instance.
     */
    @Unique
    private ResourceLocation dead$savedLootTable;
    @Unique
    private long dead$savedSeed;

    protected CabinetBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * A string "LootTable" fills both the live and backup fields and returns true. Otherwise the
     * live fields are untouched and the result is false, even when a "deceased_lootr" copy refills
     * the backup.
     */
    protected boolean m_59631_(CompoundTag pTag) {
        if (pTag.m_128425_("LootTable", Tag.TAG_STRING)) {
            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pTag.m_128461_("LootTable"));
            // With no "LootTableSeed" key, both seeds keep whatever value they held before this
            // call.
            if (pTag.m_128441_("LootTableSeed")) {
                dead$savedSeed = f_59606_ = pTag.m_128454_("LootTableSeed");
            }
            return true;
        }
        if (pTag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = pTag.m_128469_("deceased_lootr");
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        return false;
    }

    @Override
    public void setLootTable(ResourceLocation table, long seed) {
        // super runs first so the inherited behaviour is kept; the backup then follows every later
        // set, so a re-set table replaces what "deceased_lootr" will hold.
        super.setLootTable(table, seed);
        dead$savedLootTable = table;
        dead$savedSeed = seed;
    }

    protected boolean m_59634_(CompoundTag pTag) {
        if (this.f_59605_ == null) {
            if (dead$savedLootTable != null) {
                // Keep the original loot table under a separate key once it has been used up
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", dead$savedLootTable.toString());
                // A zero seed is not written, the same rule the live branch below uses for
                // f_59606_.
                if (dead$savedSeed != 0L) {
                    deadTag.m_128356_("LootTableSeed", dead$savedSeed);
                }
                pTag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        }
        // Each call writes either "LootTable" or "deceased_lootr", never both.
        pTag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) {
            pTag.m_128356_("LootTableSeed", f_59606_);
        }
        return true;
    }
}
