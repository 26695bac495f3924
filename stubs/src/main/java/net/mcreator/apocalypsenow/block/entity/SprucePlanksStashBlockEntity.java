// Stand-in for apocalypsenow's SprucePlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SprucePlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public SprucePlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
