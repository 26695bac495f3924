// Stand-in for apocalypsenow's WashingmachineBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class WashingmachineBlockEntity extends ApocalypsenowBlockEntity {
	public WashingmachineBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
