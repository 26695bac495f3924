// Stand-in for zombie_extreme's DeadBodyBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DeadBodyBlockEntity extends ZombieExtremeBlockEntity {
	public DeadBodyBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
