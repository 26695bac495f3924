// Stand-in for Redeco's DrawersBlockEntity: a storage block entity with its own openers counter.
package com.delta.redeco.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;
import standin.StorageBlockEntity;

public class DrawersBlockEntity extends StorageBlockEntity {
	private ContainerOpenersCounter openersCounter;

	public DrawersBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
		openersCounter = new ChestMenuCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return openersCounter;
	}
}
