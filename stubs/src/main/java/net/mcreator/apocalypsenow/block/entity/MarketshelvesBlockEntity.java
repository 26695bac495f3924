// Stand-in for apocalypsenow's MarketshelvesBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MarketshelvesBlockEntity extends ApocalypsenowBlockEntity {
	public MarketshelvesBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
