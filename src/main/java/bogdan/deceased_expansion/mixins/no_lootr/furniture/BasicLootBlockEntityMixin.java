package bogdan.deceased_expansion.mixins.no_lootr.furniture;

import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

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
 * Same loot-table backup as the other loot block entities: the loaded or set table is copied into
 * fields that outlive f_59605_.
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
     * Returns false unless "LootTable" is stored as a string; a "deceased_lootr" copy is then read
     * back into the saved fields.
     */
    protected boolean m_59631_(CompoundTag pTag) {
        if (pTag.m_128425_("LootTable", Tag.TAG_STRING)) {
            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pTag.m_128461_("LootTable"));
            if (pTag.m_128441_("LootTableSeed")) {
                // The seed is stored only together with a table. A lone "LootTableSeed" is
                // ignored.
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
        // With no live table, the remembered one goes under "deceased_lootr". The method still
        // returns false because nothing was written under the usual keys.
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
        // When a live table exists, the backup compound is never written alongside it.
        pTag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) {
            pTag.m_128356_("LootTableSeed", f_59606_);
        }
        return true;
    }

}
