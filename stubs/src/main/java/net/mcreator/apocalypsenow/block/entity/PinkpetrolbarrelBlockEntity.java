// Stand-in for apocalypsenow's PinkpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PinkpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public PinkpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
