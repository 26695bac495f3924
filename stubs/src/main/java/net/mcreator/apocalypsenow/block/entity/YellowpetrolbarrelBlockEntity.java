// Stand-in for apocalypsenow's YellowpetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class YellowpetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public YellowpetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
