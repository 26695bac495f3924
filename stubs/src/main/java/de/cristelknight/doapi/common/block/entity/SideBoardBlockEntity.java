// Stand-in for DoApi's SideBoardBlockEntity: a chest block entity.
package de.cristelknight.doapi.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SideBoardBlockEntity extends ChestBlockEntity {
	public SideBoardBlockEntity(BlockPos pos, BlockState state) {
		super(null, pos, state);
	}
}
