// Stand-in for zombie_extreme's DecomposingBackpackBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DecomposingBackpackBlockEntity extends ZombieExtremeBlockEntity {
	public DecomposingBackpackBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
