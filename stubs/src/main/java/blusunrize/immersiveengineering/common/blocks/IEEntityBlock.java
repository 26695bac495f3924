// Stand-in for Immersive Engineering's IEEntityBlock: collides as a full block.
package blusunrize.immersiveengineering.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IEEntityBlock extends Block {
	public IEEntityBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Ignores every argument; Immersive Engineering asks the block entity for its collision
	 * bounds.
	 */
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83144_();
	}
}
