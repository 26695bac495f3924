// Stand-in for DoApi's SideBoardBlock: a chest block.
package de.cristelknight.doapi.common.block;

import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SideBoardBlock extends ChestBlock {
	public SideBoardBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}
}
