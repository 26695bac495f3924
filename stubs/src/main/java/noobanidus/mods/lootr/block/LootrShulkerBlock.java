// Stand-in for Lootr's LootrShulkerBlock: only what the mod calls.
package noobanidus.mods.lootr.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LootrShulkerBlock extends Block {
	public LootrShulkerBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
