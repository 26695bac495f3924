// Stand-in for apocalypsenow's LimepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LimepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public LimepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
