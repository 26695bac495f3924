// Stand-in for Lootr's LootrTrappedChestBlock: only what the mod calls.
package noobanidus.mods.lootr.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LootrTrappedChestBlock extends LootrChestBlock {
	public LootrTrappedChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
