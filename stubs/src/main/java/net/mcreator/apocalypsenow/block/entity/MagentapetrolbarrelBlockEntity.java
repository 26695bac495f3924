// Stand-in for apocalypsenow's MagentapetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MagentapetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public MagentapetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
