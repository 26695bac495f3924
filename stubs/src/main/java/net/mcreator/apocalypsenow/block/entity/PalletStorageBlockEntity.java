// Stand-in for apocalypsenow's PalletStorageBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PalletStorageBlockEntity extends ApocalypsenowBlockEntity {
	public PalletStorageBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
