// Stand-in for zombie_extreme's ToolBoxBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ToolBoxBlockEntity extends ZombieExtremeBlockEntity {
	public ToolBoxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
