// Stand-in for apocalypsenow's MilitarystorageBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MilitarystorageBlockEntity extends ApocalypsenowBlockEntity {
	public MilitarystorageBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
