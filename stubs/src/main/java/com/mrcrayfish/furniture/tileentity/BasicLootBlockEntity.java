// Stand-in for MrCrayfish's Furniture's BasicLootBlockEntity: a storage block entity with its own openers counter.
package com.mrcrayfish.furniture.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;
import standin.StorageBlockEntity;

public class BasicLootBlockEntity extends StorageBlockEntity {
	protected final ContainerOpenersCounter openersCounter;

	public BasicLootBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
		openersCounter = new ChestMenuCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return openersCounter;
	}
}
