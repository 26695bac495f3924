// Stand-in for apocalypsenow's CherrycrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CherrycrateBlockEntity extends ApocalypsenowBlockEntity {
	public CherrycrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
