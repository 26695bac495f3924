// Stand-in for apocalypsenow's SprucecrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SprucecrateBlockEntity extends ApocalypsenowBlockEntity {
	public SprucecrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
