// Stand-in for apocalypsenow's PorpsivendingmachineBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PorpsivendingmachineBlockEntity extends ApocalypsenowBlockEntity {
	public PorpsivendingmachineBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
