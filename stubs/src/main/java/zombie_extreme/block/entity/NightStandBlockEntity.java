// Stand-in for zombie_extreme's NightStandBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NightStandBlockEntity extends ZombieExtremeBlockEntity {
	public NightStandBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
