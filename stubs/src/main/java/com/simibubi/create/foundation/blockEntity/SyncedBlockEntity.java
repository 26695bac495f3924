// Stand-in for Create's SyncedBlockEntity: counts the updates it sends to clients.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SyncedBlockEntity extends BlockEntity {
	public int updatesSent;

	public SyncedBlockEntity(BlockPos pos, BlockState state) {
		super(null, pos, state);
	}

	public void notifyUpdate() {
		updatesSent++;
	}
}
