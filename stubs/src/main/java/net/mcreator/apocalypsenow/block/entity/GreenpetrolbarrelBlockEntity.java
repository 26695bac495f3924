// Stand-in for apocalypsenow's GreenpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GreenpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public GreenpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
