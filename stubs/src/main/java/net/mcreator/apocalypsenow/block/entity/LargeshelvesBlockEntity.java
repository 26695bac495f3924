// Stand-in for apocalypsenow's LargeshelvesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LargeshelvesBlockEntity extends ApocalypsenowBlockEntity {
	public LargeshelvesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
