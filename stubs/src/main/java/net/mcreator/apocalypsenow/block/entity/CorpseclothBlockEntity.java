// Stand-in for apocalypsenow's CorpseclothBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CorpseclothBlockEntity extends ApocalypsenowBlockEntity {
	public CorpseclothBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
