// Stand-in for apocalypsenow's LigthgraypetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LigthgraypetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public LigthgraypetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
