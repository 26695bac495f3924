// Stand-in for apocalypsenow's IceBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IceBlockEntity extends ApocalypsenowBlockEntity {
	public IceBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
