// Stand-in for apocalypsenow's BirchPlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BirchPlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public BirchPlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
