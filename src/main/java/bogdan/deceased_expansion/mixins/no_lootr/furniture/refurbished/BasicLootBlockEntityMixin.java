package bogdan.deceased_expansion.mixins.no_lootr.furniture.refurbished;

import com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity;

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
 * Copies the loaded or set table and seed into added fields, so they survive once f_59605_ is cleared.
 * Saving then moves them under "deceased_lootr".
 */
@Mixin(BasicLootBlockEntity.class)
public abstract class BasicLootBlockEntityMixin extends RandomizableContainerBlockEntity {

    @Unique
    private ResourceLocation dead$savedLootTable;
    @Unique
    private long dead$savedSeed;

    protected BasicLootBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * True means a "LootTable" of type 8 was read. False leaves the live fields unchanged and reads
     * a "deceased_lootr" copy back into the saved ones.
     */
    protected boolean m_59631_(CompoundTag pTag) {
        if (pTag.m_128425_("LootTable", Tag.TAG_STRING)) {
            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pTag.m_128461_("LootTable"));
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
        super.setLootTable(table, seed);
        dead$savedLootTable = table;
        dead$savedSeed = seed;
    }

    protected boolean m_59634_(CompoundTag pTag) {
        // A null f_59605_ with a non-null saved table means the table has been used up. A null
        // saved table means none was ever loaded or set, so nothing is written.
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
        pTag.m_128359_("LootTable", f_59605_.toString());
        // A zero seed is skipped here and in the backup, so zero and absent look the same.
        if (f_59606_ != 0L) {
            pTag.m_128356_("LootTableSeed", f_59606_);
        }
        return true;
    }

}
