// Stand-in for apocalypsenow's CarboardboxBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CarboardboxBlockEntity extends ApocalypsenowBlockEntity {
	public CarboardboxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
