// Stand-in for zombie_extreme's MedicineBoxBlockEntity: a storage block entity.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MedicineBoxBlockEntity extends ZombieExtremeBlockEntity {
	public MedicineBoxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
