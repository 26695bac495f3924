// Stand-in for apocalypsenow's OakPlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class OakPlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public OakPlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
