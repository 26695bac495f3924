// Stand-in for apocalypsenow's IronlockerBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IronlockerBlockEntity extends ApocalypsenowBlockEntity {
	public IronlockerBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
