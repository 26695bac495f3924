// Stand-in for apocalypsenow's LightbluepetrolbarrelBlockEntity: a storage block entity.
package net.mcreator.apocalypsenow.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LightbluepetrolbarrelBlockEntity extends ApocalypsenowBlockEntity {
	public LightbluepetrolbarrelBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}
}
