// Stand-in for apocalypsenow's GraypetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GraypetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public GraypetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
