// Stand-in for apocalypsenow's MedicineboxesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MedicineboxesBlockEntity extends ApocalypsenowBlockEntity {
	public MedicineboxesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
