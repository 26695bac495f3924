// Stand-in for apocalypsenow's DarkPlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DarkPlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public DarkPlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
