// Stand-in for apocalypsenow's BluepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BluepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public BluepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
