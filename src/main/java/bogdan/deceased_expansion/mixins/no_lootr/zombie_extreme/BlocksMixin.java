/*
 * Mixin that wraps the use method of the same twelve zombie_extreme container blocks. The wrapper
 * never calls the original Operation, so the blocks' own use logic is skipped. Instead, it looks
 * up the block entity at the clicked position and, if that entity is a MenuProvider, hands it to
 * the player's m_5893_.
 */
package bogdan.deceased_expansion.mixins.no_lootr.zombie_extreme;

import bogdan.deceased_expansion.access.IInteractable;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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

@Mixin({FridgeBlock.class, ToolBoxBlock.class, DeadBodyBlock.class, MedicineBoxBlock.class, VendingMachineBlock.class,
		MilitaryCargoBlock.class, BlackOpsCargoBlock.class, CupboardBlock.class, TrashBucketBlock.class, BirdsnestBlock.class,
		DecomposingBackpackBlock.class, NightStandBlock.class})
abstract class BlocksMixin implements IInteractable {

	// Replaces the original use handler: opens the block entity's menu on the server only
	@WrapMethod(method = "use")
	private InteractionResult dead$mcreatorIsWeird(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit,
												   Operation<InteractionResult> original) {
		// When world.m_5776_() is true, SUCCESS is returned at once, with no block entity lookup
		// and no menu.
		if (world.m_5776_()) return InteractionResult.SUCCESS;
		// Any block entity at pos that is not a MenuProvider is ignored, but CONSUME is still
		// returned.
		if (world.m_7702_(pos) instanceof MenuProvider menuProvider) entity.m_5893_(menuProvider);
		return InteractionResult.CONSUME;
	}

}
