// Stand-in for Lootr's LootrBarrelBlock: only what the mod calls.
package noobanidus.mods.lootr.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LootrBarrelBlock extends Block {
	public LootrBarrelBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
