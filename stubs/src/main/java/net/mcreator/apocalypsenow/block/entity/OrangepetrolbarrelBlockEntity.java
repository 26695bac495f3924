// Stand-in for apocalypsenow's OrangepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class OrangepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public OrangepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
