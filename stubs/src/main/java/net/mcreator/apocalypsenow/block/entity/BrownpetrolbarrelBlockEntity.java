// Stand-in for apocalypsenow's BrownpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BrownpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public BrownpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
