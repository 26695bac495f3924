// Stand-in for apocalypsenow's BirchcrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BirchcrateBlockEntity extends ApocalypsenowBlockEntity {
	public BirchcrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
