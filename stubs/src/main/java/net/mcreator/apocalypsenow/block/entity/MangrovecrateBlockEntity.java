// Stand-in for apocalypsenow's MangrovecrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MangrovecrateBlockEntity extends ApocalypsenowBlockEntity {
	public MangrovecrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
