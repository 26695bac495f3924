// Stand-in for apocalypsenow's MarketfridgeBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MarketfridgeBlockEntity extends ApocalypsenowBlockEntity {
	public MarketfridgeBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
