// Stand-in for apocalypsenow's MilitaryboxBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MilitaryboxBlockEntity extends ApocalypsenowBlockEntity {
	public MilitaryboxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
