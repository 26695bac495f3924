// Stand-in for apocalypsenow's IroncrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IroncrateBlockEntity extends ApocalypsenowBlockEntity {
	public IroncrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
