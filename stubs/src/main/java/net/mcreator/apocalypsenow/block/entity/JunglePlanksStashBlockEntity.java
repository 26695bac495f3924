// Stand-in for apocalypsenow's JunglePlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class JunglePlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public JunglePlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
