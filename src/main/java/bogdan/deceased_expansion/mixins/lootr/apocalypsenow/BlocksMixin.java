/*
 * Rewrites every listed block class so that using it is answered by ILootrBE.handleConverted, and
 * makes each one an IModifiedBlock. The interface ties into DeceasedRegistry.onBlockBreak, which
 * asks any IModifiedBlock through notifyBreak whether to cancel a break, so breaking one of these
 * blocks can be stopped there. Under DeceasedMixinPlugin, a config package not ending in .no_lootr
 * gets apply = (false != CONVERT), which is simply CONVERT. With CONVERT off, none of these
 * classes gains the wrapper or the interface, and their use and break behave as the blocks define
 * them.
 */
package bogdan.deceased_expansion.mixins.lootr.apocalypsenow;

import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IModifiedBlock;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.mcreator.apocalypsenow.block.AcaciaPlanksStashBlock;
import net.mcreator.apocalypsenow.block.AcaciacrateBlock;
import net.mcreator.apocalypsenow.block.BirchPlanksStashBlock;
import net.mcreator.apocalypsenow.block.BirchcrateBlock;
import net.mcreator.apocalypsenow.block.BlackpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.BluepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.BrownpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.CarboardboxBlock;
import net.mcreator.apocalypsenow.block.CherryPlanksStashBlock;
import net.mcreator.apocalypsenow.block.CherrycrateBlock;
import net.mcreator.apocalypsenow.block.CokevendingmachineBlock;
import net.mcreator.apocalypsenow.block.CorpseclothBlock;
import net.mcreator.apocalypsenow.block.CorpsesackBlock;
import net.mcreator.apocalypsenow.block.CyanpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.DarkPlanksStashBlock;
import net.mcreator.apocalypsenow.block.DarkcrateBlock;
import net.mcreator.apocalypsenow.block.DesertmilitarystorageBlock;
import net.mcreator.apocalypsenow.block.EmptymarketshelvesBlock;
import net.mcreator.apocalypsenow.block.GraypetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.GreenpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.IceBlock;
import net.mcreator.apocalypsenow.block.IroncrateBlock;
import net.mcreator.apocalypsenow.block.IronlockerBlock;
import net.mcreator.apocalypsenow.block.IronsafeBlock;
import net.mcreator.apocalypsenow.block.JunglePlanksStashBlock;
import net.mcreator.apocalypsenow.block.JunglecrateBlock;
import net.mcreator.apocalypsenow.block.LargeshelvesBlock;
import net.mcreator.apocalypsenow.block.LargeshelvesfillBlock;
import net.mcreator.apocalypsenow.block.LightbluepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.LigthgraypetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.LimepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.MagazineBoxesBlock;
import net.mcreator.apocalypsenow.block.MagentapetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.MangrovePlanksStashBlock;
import net.mcreator.apocalypsenow.block.MangrovecrateBlock;
import net.mcreator.apocalypsenow.block.MarketfridgeBlock;
import net.mcreator.apocalypsenow.block.MarketshelvesBlock;
import net.mcreator.apocalypsenow.block.MechanicsToolChestBlock;
import net.mcreator.apocalypsenow.block.MedicalBoxBlock;
import net.mcreator.apocalypsenow.block.MedicalStorageBlock;
import net.mcreator.apocalypsenow.block.MedicineboxesBlock;
import net.mcreator.apocalypsenow.block.MetalShelvesBlock;
import net.mcreator.apocalypsenow.block.MetalShevelstwoBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesfiveBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesoneBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesthreeBlock;
import net.mcreator.apocalypsenow.block.MetelshelvesfourBlock;
import net.mcreator.apocalypsenow.block.MilitaryboxBlock;
import net.mcreator.apocalypsenow.block.MilitarystorageBlock;
import net.mcreator.apocalypsenow.block.OakPlanksStashBlock;
import net.mcreator.apocalypsenow.block.OrangepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PalletStorageBlock;
import net.mcreator.apocalypsenow.block.PetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PinkpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PorpsivendingmachineBlock;
import net.mcreator.apocalypsenow.block.PurplepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.RainCollectorBlock;
import net.mcreator.apocalypsenow.block.RedpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.SedexboxBlock;
import net.mcreator.apocalypsenow.block.SprucePlanksStashBlock;
import net.mcreator.apocalypsenow.block.SprucecrateBlock;
import net.mcreator.apocalypsenow.block.Trashcan1Block;
import net.mcreator.apocalypsenow.block.TrashcanBlock;
import net.mcreator.apocalypsenow.block.TrashcannBlock;
import net.mcreator.apocalypsenow.block.WashingmachineBlock;
import net.mcreator.apocalypsenow.block.WhitepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.WoodencrateBlock;
import net.mcreator.apocalypsenow.block.YellowpetrolbarrelBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Targets the blocks of BlockEntitiesMixin's block entities, so each converted block entity is
 * reached through this handler.
 */
@Mixin({AcaciacrateBlock.class,
        AcaciaPlanksStashBlock.class,
        BirchcrateBlock.class,
        BirchPlanksStashBlock.class,
        BlackpetrolbarrelBlock.class,
        BluepetrolbarrelBlock.class,
        BrownpetrolbarrelBlock.class,
        CarboardboxBlock.class,
        CherrycrateBlock.class,
        CherryPlanksStashBlock.class,
        CokevendingmachineBlock.class,
        CorpseclothBlock.class,
        CorpsesackBlock.class,
        CyanpetrolbarrelBlock.class,
        DarkcrateBlock.class,
        DarkPlanksStashBlock.class,
        DesertmilitarystorageBlock.class,
        EmptymarketshelvesBlock.class,
        GraypetrolbarrelBlock.class,
        GreenpetrolbarrelBlock.class,
        IceBlock.class,
        IroncrateBlock.class,
        IronlockerBlock.class,
        IronsafeBlock.class,
        JunglecrateBlock.class,
        JunglePlanksStashBlock.class,
        LargeshelvesBlock.class,
        LargeshelvesfillBlock.class,
        LightbluepetrolbarrelBlock.class,
        LigthgraypetrolbarrelBlock.class,
        LimepetrolbarrelBlock.class,
        MagazineBoxesBlock.class,
        MagentapetrolbarrelBlock.class,
        MangrovecrateBlock.class,
        MangrovePlanksStashBlock.class,
        MarketfridgeBlock.class,
        MarketshelvesBlock.class,
        MechanicsToolChestBlock.class,
        MedicalBoxBlock.class,
        MedicalStorageBlock.class,
        MedicineboxesBlock.class,
        MetalShelvesBlock.class,
        MetalshelvesfiveBlock.class,
        MetalshelvesoneBlock.class,
        MetalshelvesthreeBlock.class,
        MetalShevelstwoBlock.class,
        MetelshelvesfourBlock.class,
        MilitaryboxBlock.class,
        MilitarystorageBlock.class,
        OakPlanksStashBlock.class,
        OrangepetrolbarrelBlock.class,
        PalletStorageBlock.class,
        PetrolbarrelBlock.class,
        PinkpetrolbarrelBlock.class,
        PorpsivendingmachineBlock.class,
        PurplepetrolbarrelBlock.class,
        RainCollectorBlock.class,
        RedpetrolbarrelBlock.class,
        SedexboxBlock.class,
        SprucecrateBlock.class,
        SprucePlanksStashBlock.class,
        Trashcan1Block.class,
        TrashcanBlock.class,
        TrashcannBlock.class,
        WashingmachineBlock.class,
        WhitepetrolbarrelBlock.class,
        WoodencrateBlock.class,
        YellowpetrolbarrelBlock.class})
abstract class BlocksMixin implements IModifiedBlock {
    // WrapMethod surrounds the whole use method of each target. Because original is never called,
    // the block's own use body does not run at all for these classes, and the interaction result
    // is whatever handleConverted returns. The parameters must keep the same order and types as
    // the targets' use, with the Operation last, or the wrapper will not match. The one body is
    // merged into every listed class, so any change here affects all of them at once.
    @WrapMethod(method = "use")
    protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original){
        // this is declared as BlocksMixin, which is not a Block subtype at compile time, so it is
        // cast through Object to reach Block; at runtime it is the target block itself. state,
        // level, pos, player, hand and hitResult are passed on unchanged, so handleConverted sees
        // exactly the arguments the game gave to use.
        return ILootrBE.handleConverted((Block) (Object) this, state, level, pos, player, hand, hitResult);
    }
}
