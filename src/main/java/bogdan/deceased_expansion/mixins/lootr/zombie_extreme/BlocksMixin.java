/*
 * Replaces the use handler of twelve loot blocks so that every interaction goes to
 * ILootrBE.handleConverted, together with the block itself and the full click context. The
 * original use operation is received but never called, so the blocks' own interaction code does
 * not run.
 */
package bogdan.deceased_expansion.mixins.lootr.zombie_extreme;

import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IModifiedBlock;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;

import zombie_extreme.block.BirdsnestBlock;
import zombie_extreme.block.BlackOpsCargoBlock;
import zombie_extreme.block.CupboardBlock;
import zombie_extreme.block.DeadBodyBlock;
import zombie_extreme.block.DecomposingBackpackBlock;
import zombie_extreme.block.FridgeBlock;
import zombie_extreme.block.MedicineBoxBlock;
import zombie_extreme.block.MilitaryCargoBlock;
import zombie_extreme.block.NightStandBlock;
import zombie_extreme.block.ToolBoxBlock;
import zombie_extreme.block.TrashBucketBlock;
import zombie_extreme.block.VendingMachineBlock;

/**
 * Targets the same twelve blocks as BlockEntitiesMixin's block entities, so each converted block
 * entity is reached through this handler.
 */
@Mixin({FridgeBlock.class,
        ToolBoxBlock.class,
        DeadBodyBlock.class,
        MedicineBoxBlock.class,
        VendingMachineBlock.class,
        MilitaryCargoBlock.class,
        BlackOpsCargoBlock.class,
        CupboardBlock.class,
        TrashBucketBlock.class,
    BirdsnestBlock.class,
    DecomposingBackpackBlock.class,
    NightStandBlock.class})
abstract class BlocksMixin implements IModifiedBlock {
    // WrapMethod hands the whole method to this handler. Because handleConverted's result is
    // returned directly, the original operation is dropped.
    @WrapMethod(method = "use")
    protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original){
        // The cast through Object compiles because the mixin class does not extend Block. At
        // runtime, this is one of the targeted blocks.
        return ILootrBE.handleConverted((Block) (Object) this, state, level, pos, player, hand, hitResult);
    }
}
