// Stand-in for zombie_extreme's BlackOpsCargoBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlackOpsCargoBlockEntity extends ZombieExtremeBlockEntity {
	public BlackOpsCargoBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
