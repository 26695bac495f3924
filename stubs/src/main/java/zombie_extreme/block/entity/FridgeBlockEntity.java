// Stand-in for zombie_extreme's FridgeBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FridgeBlockEntity extends ZombieExtremeBlockEntity {
	public FridgeBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
