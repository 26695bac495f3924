/*
 * Gives every block entity class listed in the Mixin target a remembered copy of its loot table
 * and seed that outlives the inherited table field. setLootTable and the tag reader fill the copy
 * alongside the inherited fields. The tag writer emits the live table under "LootTable" while the
 * inherited field holds one; once that field is null, it nests the copy under "deceased_lootr"
 * instead. Reading such a tag restores only the copy, so the table survives repeated save and load
 * cycles without becoming live loot again.
 */
package bogdan.deceased_expansion.mixins.no_lootr.apocalypsenow;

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
 * Mixin merges the same fields and methods below into every class in this list. Extending
 * RandomizableContainerBlockEntity lets the code reach the inherited loot fields and
 * super.setLootTable.
 */
@Mixin({AcaciacrateBlockEntity.class, AcaciaPlanksStashBlockEntity.class, BirchcrateBlockEntity.class, BirchPlanksStashBlockEntity.class, 
        BlackpetrolbarrelBlockEntity.class, BluepetrolbarrelBlockEntity.class, BrownpetrolbarrelBlockEntity.class, CarboardboxBlockEntity.class, 
        CherrycrateBlockEntity.class, CherryPlanksStashBlockEntity.class, CokevendingmachineBlockEntity.class, CorpseclothBlockEntity.class,
        CorpsesackBlockEntity.class, CyanpetrolbarrelBlockEntity.class, DarkcrateBlockEntity.class, DarkPlanksStashBlockEntity.class, 
        DesertmilitarystorageBlockEntity.class, EmptymarketshelvesBlockEntity.class, GraypetrolbarrelBlockEntity.class, GreenpetrolbarrelBlockEntity.class,
        IceBlockEntity.class, IroncrateBlockEntity.class, IronlockerBlockEntity.class, IronsafeBlockEntity.class, JunglecrateBlockEntity.class, 
        JunglePlanksStashBlockEntity.class, LargeshelvesBlockEntity.class, LargeshelvesfillBlockEntity.class, LightbluepetrolbarrelBlockEntity.class,
        LigthgraypetrolbarrelBlockEntity.class, LimepetrolbarrelBlockEntity.class, MagazineBoxesBlockEntity.class, MagentapetrolbarrelBlockEntity.class,
        MangrovecrateBlockEntity.class, MangrovePlanksStashBlockEntity.class, MarketfridgeBlockEntity.class, MarketshelvesBlockEntity.class, 
        MechanicsToolChestBlockEntity.class, MedicalBoxBlockEntity.class, MedicalStorageBlockEntity.class, MedicineboxesBlockEntity.class, 
        MetalShelvesBlockEntity.class, MetalshelvesfiveBlockEntity.class, MetalshelvesoneBlockEntity.class, MetalshelvesthreeBlockEntity.class,
        MetalShevelstwoBlockEntity.class, MetelshelvesfourBlockEntity.class, MilitaryboxBlockEntity.class, MilitarystorageBlockEntity.class,
        OakPlanksStashBlockEntity.class, OrangepetrolbarrelBlockEntity.class, PalletStorageBlockEntity.class, PetrolbarrelBlockEntity.class, 
        PinkpetrolbarrelBlockEntity.class, PorpsivendingmachineBlockEntity.class, PurplepetrolbarrelBlockEntity.class, RainCollectorBlockEntity.class, 
        RedpetrolbarrelBlockEntity.class, SedexboxBlockEntity.class, SprucecrateBlockEntity.class, SprucePlanksStashBlockEntity.class, 
        Trashcan1BlockEntity.class, TrashcanBlockEntity.class, TrashcannBlockEntity.class, WashingmachineBlockEntity.class, WhitepetrolbarrelBlockEntity.class, 
        WoodencrateBlockEntity.class, YellowpetrolbarrelBlockEntity.class})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity
{
    // Copy of the last loot table read from a tag or set.
    @Unique private ResourceLocation dead$savedLootTable;
    // Seed paired with the saved table; zero means none, and it is then left out of the
    // saved tag.
    @Unique private long dead$savedSeed;

    // This constructor only forwards to the parent constructor so the abstract class compiles.
    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState)
    {
        super(pType, pPos, pBlockState);
    }
    
    // Returns true only when the tag carries a "LootTable" entry of type 8; otherwise only a
    // remembered "deceased_lootr" copy is read back and false is returned.
    protected boolean m_59631_(CompoundTag tag) {
        if (tag.m_128425_("LootTable", Tag.TAG_STRING)) {
            // The right side is evaluated first, so if parsing throws, neither the inherited field
            // nor the copy is assigned. Otherwise both hold the same parsed value.
            this.f_59605_ = this.dead$savedLootTable = ResourceLocation.parse(tag.m_128461_("LootTable"));
            // Without a "LootTableSeed" key, both seed fields keep their earlier values rather
            // than being reset. For example, a seed of 42 from an earlier setLootTable stays 42.
            if (tag.m_128441_("LootTableSeed"))
            {
                this.f_59606_ = this.dead$savedSeed = tag.m_128454_("LootTableSeed");
            }
            // This is the one path in which a live table is loaded from the tag.
            return true;
        }
        // This nested compound is what the writer below produces once the inherited table field is
        // null. Reading it back keeps the copy alive across another save and load.
        if (tag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = tag.m_128469_("deceased_lootr");
            // The writer below always puts "LootTable" into this compound before nesting it, and
            // this read relies on that.
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            // The writer leaves "LootTableSeed" out of this compound when the seed is zero, so
            // this read must cope with a compound that lacks it.
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        // False is returned even after the copy is restored, because no live table was loaded.
        return false;
    }

    @Override
    public void setLootTable(ResourceLocation table, long seed) {
        // Besides the parent's own handling, the table and seed are mirrored into the copy, so a
        // container given a table in code keeps it after the live one is cleared. For example,
        // table T with seed 7 is later written as "deceased_lootr" holding LootTable T and
        // LootTableSeed 7.
        super.setLootTable(table, seed);
        dead$savedLootTable = table;
        dead$savedSeed = seed;
    }

    // Writes one of two shapes. With a live table T and seed 7, the tag gets "LootTable" T and
    // "LootTableSeed" 7, and the method returns true. With the inherited table field null, it
    // writes the nested copy or nothing, and the method returns false.
    protected boolean m_59634_(CompoundTag tag) {
        if (this.f_59605_ == null) {
            // Loot table already consumed: keep the original one under a separate key
            if (this.dead$savedLootTable != null) {
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", this.dead$savedLootTable.toString());
                if (this.dead$savedSeed != 0) {
                    deadTag.m_128356_("LootTableSeed", this.dead$savedSeed);
                }
                // The nested key keeps the copy out of the "LootTable" slot, so the reader above
                // takes its second branch and does not reload it as live loot.
                tag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        }
        tag.m_128359_("LootTable", this.f_59605_.toString());
        // A zero seed is not written. A tag without "LootTableSeed" is therefore read back with
        // whatever seed the fields already held, as the reader above shows.
        if (this.f_59606_ != 0L) {
            tag.m_128356_("LootTableSeed", this.f_59606_);
        }
        return true;
    }
}
