// Stand-in for zombie_extreme's VendingMachineBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VendingMachineBlockEntity extends ZombieExtremeBlockEntity {
	public VendingMachineBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
