// Stand-in for apocalypsenow's TrashcannBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TrashcannBlockEntity extends ApocalypsenowBlockEntity {
	public TrashcannBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
