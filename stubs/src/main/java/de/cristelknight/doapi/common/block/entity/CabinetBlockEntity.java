// Stand-in for DoApi's CabinetBlockEntity: a storage block entity with its own openers counter.
package de.cristelknight.doapi.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;
import standin.StorageBlockEntity;

public class CabinetBlockEntity extends StorageBlockEntity {
	private final ContainerOpenersCounter stateManager;

	/**
	 * Sounds are ignored here; DoApi's cabinet plays them on opening and closing.
	 */
	public CabinetBlockEntity(BlockPos pos, BlockState state, SoundEvent openSound, SoundEvent closeSound) {
		super(pos, state);
		stateManager = new ChestMenuCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return stateManager;
	}
}
