// Stand-in for apocalypsenow's WhitepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class WhitepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public WhitepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
