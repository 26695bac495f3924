// Stand-in for apocalypsenow's IronsafeBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IronsafeBlockEntity extends ApocalypsenowBlockEntity {
	public IronsafeBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
