// Stand-in for apocalypsenow's AcaciaPlanksStashBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AcaciaPlanksStashBlockEntity extends ApocalypsenowBlockEntity {
	public AcaciaPlanksStashBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
