// Stand-in for apocalypsenow's EmptymarketshelvesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class EmptymarketshelvesBlockEntity extends ApocalypsenowBlockEntity {
	public EmptymarketshelvesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
