// Stand-in for apocalypsenow's BlackpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlackpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public BlackpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
