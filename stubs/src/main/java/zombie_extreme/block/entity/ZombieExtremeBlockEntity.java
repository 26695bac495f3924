// Stand-in base for zombie_extreme's storage block entities: shown in the mod's storage menu.
package zombie_extreme.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import standin.StorageBlockEntity;

import zombie_extreme.world.inventory.StorageMenu;

public abstract class ZombieExtremeBlockEntity extends StorageBlockEntity {
	protected ZombieExtremeBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new StorageMenu(id, inventory, this);
	}
}
