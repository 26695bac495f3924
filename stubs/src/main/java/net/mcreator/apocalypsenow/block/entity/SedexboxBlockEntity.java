// Stand-in for apocalypsenow's SedexboxBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SedexboxBlockEntity extends ApocalypsenowBlockEntity {
	public SedexboxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
