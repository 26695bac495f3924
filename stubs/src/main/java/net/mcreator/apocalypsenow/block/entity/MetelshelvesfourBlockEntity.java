// Stand-in for apocalypsenow's MetelshelvesfourBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetelshelvesfourBlockEntity extends ApocalypsenowBlockEntity {
	public MetelshelvesfourBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
