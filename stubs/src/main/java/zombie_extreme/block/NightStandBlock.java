// Stand-in for zombie_extreme's NightStandBlock: use opens its block entity's menu on the server and succeeds on both sides.
package zombie_extreme.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import standin.StorageBlock;

public class NightStandBlock extends StorageBlock {
	@Override
	public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		openMenu(level, pos, player);
		return InteractionResult.SUCCESS;
	}
}
