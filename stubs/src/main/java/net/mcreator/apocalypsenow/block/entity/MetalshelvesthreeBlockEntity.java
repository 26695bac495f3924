// Stand-in for apocalypsenow's MetalshelvesthreeBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetalshelvesthreeBlockEntity extends ApocalypsenowBlockEntity {
	public MetalshelvesthreeBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
