// Stand-in for apocalypsenow's MagazineBoxesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MagazineBoxesBlockEntity extends ApocalypsenowBlockEntity {
	public MagazineBoxesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
