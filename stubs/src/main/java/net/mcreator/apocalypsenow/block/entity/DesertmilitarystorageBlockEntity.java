// Stand-in for apocalypsenow's DesertmilitarystorageBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DesertmilitarystorageBlockEntity extends ApocalypsenowBlockEntity {
	public DesertmilitarystorageBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
