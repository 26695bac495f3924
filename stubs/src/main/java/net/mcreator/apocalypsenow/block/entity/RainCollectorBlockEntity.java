// Stand-in for apocalypsenow's RainCollectorBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class RainCollectorBlockEntity extends ApocalypsenowBlockEntity {
	public RainCollectorBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
