// Stand-in for apocalypsenow's JunglecrateBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class JunglecrateBlockEntity extends ApocalypsenowBlockEntity {
	public JunglecrateBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
