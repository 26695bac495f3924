/*
 * Keeps the drawer's loot table and seed in two extra fields so they outlast the inherited table
 * field being cleared. The table setter and the tag reader both fill this copy. The tag writer
 * emits the live table under "LootTable" while the inherited field holds one; otherwise it nests
 * the copy under "deceased_lootr", which the reader later restores into the copy alone.
 */
package bogdan.deceased_expansion.mixins.no_lootr.another_furniture;

import com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DrawerBlockEntity.class)
public abstract class DrawerBlockEntityMixin extends RandomizableContainerBlockEntity
{
    @Unique private ResourceLocation dead$savedLootTable;
    @Unique private long dead$savedSeed;

    protected DrawerBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState)
    {
        super(pType, pPos, pBlockState);
    }
    
    protected boolean m_59631_(CompoundTag tag) {
        if (tag.m_128425_("LootTable", Tag.TAG_STRING)) {
            // The chained assignment puts one parsed value into both the inherited field and the
            // copy, so a later write can fall back to the copy.
            this.f_59605_ = this.dead$savedLootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
            if (tag.m_128441_("LootTableSeed"))
            {
                this.f_59606_ = this.dead$savedSeed = tag.m_128454_("LootTableSeed");
            }
            return true;
        }
        // This branch is reached only when the check on "LootTable" fails. The inherited table
        // field is left untouched here, so a restored copy is not turned back into live loot by
        // this read.
        if (tag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = tag.m_128469_("deceased_lootr");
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

    protected boolean m_59634_(CompoundTag tag) {
        if (this.f_59605_ == null) {
            // Loot table already consumed: keep the original one under a separate key
            if (dead$savedLootTable != null) {
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", dead$savedLootTable.toString());
                // A zero seed is left out of the nested tag, the same way the live seed is written
                // below.
                if (dead$savedSeed != 0) {
                    deadTag.m_128356_("LootTableSeed", dead$savedSeed);
                }
                tag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        }
        tag.m_128359_("LootTable", this.f_59605_.toString());
        if (this.f_59606_ != 0L) {
            tag.m_128356_("LootTableSeed", this.f_59606_);
        }
        return true;
    }
}
