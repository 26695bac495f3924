// Stand-in base for apocalypsenow's storage block entities: shown in the mod's storage menu.
package net.mcreator.apocalypsenow.block.entity;

import net.mcreator.apocalypsenow.world.inventory.StorageMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import standin.StorageBlockEntity;

public abstract class ApocalypsenowBlockEntity extends StorageBlockEntity {
	protected ApocalypsenowBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new StorageMenu(id, inventory, this);
	}
}
