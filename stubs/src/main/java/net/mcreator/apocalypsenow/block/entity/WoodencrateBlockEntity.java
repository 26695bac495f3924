// Stand-in for apocalypsenow's WoodencrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class WoodencrateBlockEntity extends ApocalypsenowBlockEntity {
	public WoodencrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
