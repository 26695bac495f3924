// Stand-in for apocalypsenow's TrashcanBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TrashcanBlockEntity extends ApocalypsenowBlockEntity {
	public TrashcanBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
