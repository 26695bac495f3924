// Stand-in for apocalypsenow's CherryPlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CherryPlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public CherryPlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
