// Stand-in for apocalypsenow's Trashcan1BlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Trashcan1BlockEntity extends ApocalypsenowBlockEntity {
	public Trashcan1BlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
