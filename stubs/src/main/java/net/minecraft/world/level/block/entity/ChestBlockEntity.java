// Stand-in for Minecraft's ChestBlockEntity: 27 slots, a chest menu and an openers counter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;
import standin.StorageBlockEntity;

public class ChestBlockEntity extends StorageBlockEntity {
	private final ContainerOpenersCounter f_155324_;

	protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(pos, state);
		f_155324_ = new ChestMenuCounter(this);
	}

	@Override
	protected ContainerOpenersCounter counter() {
		return f_155324_;
	}
}
