// Stand-in for apocalypsenow's MedicalStorageBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MedicalStorageBlockEntity extends ApocalypsenowBlockEntity {
	public MedicalStorageBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
