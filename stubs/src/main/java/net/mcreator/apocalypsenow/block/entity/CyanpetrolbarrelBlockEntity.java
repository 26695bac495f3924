// Stand-in for apocalypsenow's CyanpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CyanpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public CyanpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
