// Stand-in for apocalypsenow's MetalshelvesoneBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetalshelvesoneBlockEntity extends ApocalypsenowBlockEntity {
	public MetalshelvesoneBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
