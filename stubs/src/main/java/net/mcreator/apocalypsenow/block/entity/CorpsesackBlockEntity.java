// Stand-in for apocalypsenow's CorpsesackBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CorpsesackBlockEntity extends ApocalypsenowBlockEntity {
	public CorpsesackBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
