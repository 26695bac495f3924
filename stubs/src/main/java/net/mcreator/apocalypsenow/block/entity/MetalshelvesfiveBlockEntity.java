// Stand-in for apocalypsenow's MetalshelvesfiveBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MetalshelvesfiveBlockEntity extends ApocalypsenowBlockEntity {
	public MetalshelvesfiveBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
