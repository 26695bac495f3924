/*
 * Gives four block entity classes a loot-table backup. Loading a tag or calling setLootTable
 * copies the table and seed into two added fields. Once the inherited f_59605_ is null, saving
 * writes that copy under "deceased_lootr", so the table is kept after use. A later load that finds
 * only the copy refills the backup but leaves f_59605_ null and returns false.
 */
package bogdan.deceased_expansion.mixins.no_lootr.redeco;

import com.delta.redeco.block.entity.custom.CabinetBlockEntity;
import com.delta.redeco.block.entity.custom.DrawersBlockEntity;
import com.delta.redeco.block.entity.custom.SideTableBlockEntity;
import com.delta.redeco.block.entity.custom.TrashBinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * This one body is merged into every listed class, so each gets its own copy of the two fields and
 * the three methods.
 */
@Mixin({TrashBinBlockEntity.class, CabinetBlockEntity.class, DrawersBlockEntity.class, SideTableBlockEntity.class})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity {
    @Unique
    private ResourceLocation dead$savedLootTable;
    // Zero doubles as "no seed": the field holds it before any load or set, and saving skips it.
    @Unique
    private long dead$savedSeed;

    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    // Only a string "LootTable" counts. The table and seed are written to both the live and the
    // saved fields.
    protected boolean m_59631_(CompoundTag pTag) {
        if (pTag.m_128425_("LootTable", Tag.TAG_STRING)) {
            // The chained assignment gives the live and backup fields the same table until
            // f_59605_ is cleared.
            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pTag.m_128461_("LootTable"));
            if (pTag.m_128441_("LootTableSeed")) {
                dead$savedSeed = f_59606_ = pTag.m_128454_("LootTableSeed");
            }
            return true;
        }
        // Reached only when there is no string "LootTable", for example after the method below
        // saved a used-up table.
        if (pTag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = pTag.m_128469_("deceased_lootr");
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        return false;
    }

    @Override
    public void setLootTable(ResourceLocation table, long seed) {
        super.setLootTable(table, seed);
        // Setting the backup after super means a null table passed in also clears the backup, so
        // no "deceased_lootr" is written later.
        dead$savedLootTable = table;
        dead$savedSeed = seed;
    }

    protected boolean m_59634_(CompoundTag pTag) {
        // Example: a table is set, f_59605_ is later cleared, then the block is saved. The tag
        // gets "deceased_lootr" holding "LootTable" and, if non-zero, "LootTableSeed", and the
        // method returns false.
        if (this.f_59605_ == null) {
            if (dead$savedLootTable != null) {
                // Keep the original loot table under a separate key once it has been used up
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", dead$savedLootTable.toString());
                if (dead$savedSeed != 0L) {
                    deadTag.m_128356_("LootTableSeed", dead$savedSeed);
                }
                pTag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        }
        // With a live table only the live keys are written and true is returned. The backup still
        // holds the same table for when f_59605_ is cleared.
        pTag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) {
            pTag.m_128356_("LootTableSeed", f_59606_);
        }
        return true;
    }

}
