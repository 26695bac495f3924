// Stand-in for apocalypsenow's CokevendingmachineBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CokevendingmachineBlockEntity extends ApocalypsenowBlockEntity {
	public CokevendingmachineBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
