// Stand-in for zombie_extreme's TrashBucketBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TrashBucketBlockEntity extends ZombieExtremeBlockEntity {
	public TrashBucketBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
