// Stand-in for apocalypsenow's DarkcrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DarkcrateBlockEntity extends ApocalypsenowBlockEntity {
	public DarkcrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
