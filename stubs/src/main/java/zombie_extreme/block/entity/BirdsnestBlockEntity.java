// Stand-in for zombie_extreme's BirdsnestBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BirdsnestBlockEntity extends ZombieExtremeBlockEntity {
	public BirdsnestBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
