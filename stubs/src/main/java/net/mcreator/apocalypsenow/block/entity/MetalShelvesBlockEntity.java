// Stand-in for apocalypsenow's MetalShelvesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetalShelvesBlockEntity extends ApocalypsenowBlockEntity {
	public MetalShelvesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
