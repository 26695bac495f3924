// Stand-in for apocalypsenow's MangrovePlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MangrovePlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public MangrovePlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
