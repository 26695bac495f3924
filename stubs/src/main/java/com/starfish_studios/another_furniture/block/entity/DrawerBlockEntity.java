// Stand-in for Another Furniture's DrawerBlockEntity: a storage block entity with its own openers counter.
package com.starfish_studios.another_furniture.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;
import standin.StorageBlockEntity;

public class DrawerBlockEntity extends StorageBlockEntity {
	private ContainerOpenersCounter openersCounter;

	public DrawerBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
		openersCounter = new ChestMenuCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return openersCounter;
	}
}
