/*
 * Replaces the cabinet block's use handler outright: the original is never called, and each
 * interaction goes to ILootrBE.handleConverted with the block and all the use arguments.
 */
package bogdan.deceased_expansion.mixins.lootr.farmersdelight;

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

import vectorwing.farmersdelight.common.block.CabinetBlock;

@Mixin(CabinetBlock.class)
public class CabinetBlockMixin implements IModifiedBlock {
	@WrapMethod(method = "use")
	protected InteractionResult dead$use(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, Operation<InteractionResult> original) {
		// The double cast through Object lets the mixin class, which does not extend Block, pass
		// itself on as the target block.
		return ILootrBE.handleConverted((Block) (Object) this, state, world, pos, player, hand, hit);
	}
}
