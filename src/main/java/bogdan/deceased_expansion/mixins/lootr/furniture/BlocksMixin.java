/*
 * Mixin over a set of furniture block classes that replaces their use handling with a single
 * shared path: every interaction is handed to ILootrBE.handleConverted along with the block,
 * state, level, position, player, hand and hit result, and whatever that returns becomes the
 * interaction result.
 */
package bogdan.deceased_expansion.mixins.lootr.furniture;

import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IModifiedBlock;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mrcrayfish.furniture.block.BedsideCabinetBlock;
import com.mrcrayfish.furniture.block.CabinetBlock;
import com.mrcrayfish.furniture.block.CoolerBlock;
import com.mrcrayfish.furniture.block.DeskCabinetBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.KitchenDrawerBlock;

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
 * Each listed class receives the same wrapper, so a change here affects all of them at once.
 */
@Mixin({
        FridgeBlock.class,
        CoolerBlock.class,
        KitchenDrawerBlock.class,
        BedsideCabinetBlock.class,
        KitchenDrawerBlock.class,
        DeskCabinetBlock.class,
        CabinetBlock.class
})
public abstract class BlocksMixin implements IModifiedBlock {

    // The wrapped original arrives as an Operation but is not called, so the block's own use logic
    // does not run.
    @WrapMethod(method = "use")
    protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original) {

        // The double cast through Object is the usual mixin way to refer to the target block
        // instance, since this mixin class is not itself a Block at compile time.
        return ILootrBE.handleConverted((Block) (Object) this, state, level, pos, player, hand, hitResult);
    }
}
