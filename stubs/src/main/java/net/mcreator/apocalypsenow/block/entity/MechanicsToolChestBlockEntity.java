// Stand-in for apocalypsenow's MechanicsToolChestBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MechanicsToolChestBlockEntity extends ApocalypsenowBlockEntity {
	public MechanicsToolChestBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
