// Stand-in for apocalypsenow's PurplepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PurplepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public PurplepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
