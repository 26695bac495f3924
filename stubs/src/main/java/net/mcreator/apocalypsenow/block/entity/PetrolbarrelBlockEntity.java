// Stand-in for apocalypsenow's PetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public PetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
