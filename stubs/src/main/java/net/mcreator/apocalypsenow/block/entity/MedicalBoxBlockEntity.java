// Stand-in for apocalypsenow's MedicalBoxBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MedicalBoxBlockEntity extends ApocalypsenowBlockEntity {
	public MedicalBoxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
