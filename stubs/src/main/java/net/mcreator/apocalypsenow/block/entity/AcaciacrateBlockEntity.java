// Stand-in for apocalypsenow's AcaciacrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AcaciacrateBlockEntity extends ApocalypsenowBlockEntity {
	public AcaciacrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
