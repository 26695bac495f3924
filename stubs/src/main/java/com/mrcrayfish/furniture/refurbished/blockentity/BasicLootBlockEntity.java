// Stand-in for Refurbished Furniture's BasicLootBlockEntity: a storage block entity with its own openers counter.
package com.mrcrayfish.furniture.refurbished.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import standin.StorageBlockEntity;

public class BasicLootBlockEntity extends StorageBlockEntity {
	protected final BasicContainerCounter tracker;

	public BasicLootBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
		tracker = new BasicContainerCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return tracker;
	}

	// Items that don't stack (tools, armour) stay out of loot containers.
	@Override
	public boolean m_7013_(int slot, ItemStack stack) {
		return stack.m_41741_() > 1;
	}
}
