// Stand-in for apocalypsenow's MetalShevelstwoBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetalShevelstwoBlockEntity extends ApocalypsenowBlockEntity {
	public MetalShevelstwoBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
