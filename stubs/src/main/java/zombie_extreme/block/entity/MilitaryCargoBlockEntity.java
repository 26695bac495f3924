// Stand-in for zombie_extreme's MilitaryCargoBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MilitaryCargoBlockEntity extends ZombieExtremeBlockEntity {
	public MilitaryCargoBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
