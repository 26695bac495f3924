// Stand-in for zombie_extreme's CupboardBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CupboardBlockEntity extends ZombieExtremeBlockEntity {
	public CupboardBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
