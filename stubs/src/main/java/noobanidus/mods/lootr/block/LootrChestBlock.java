// Stand-in for Lootr's LootrChestBlock: only what the mod calls.
package noobanidus.mods.lootr.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LootrChestBlock extends Block {
	public LootrChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
