// Stand-in for apocalypsenow's LargeshelvesfillBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LargeshelvesfillBlockEntity extends ApocalypsenowBlockEntity {
	public LargeshelvesfillBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
