// Stand-in helper: the storage block that the other mods' container stand-ins share; use opens its block entity's menu.
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class StorageBlock extends Block {
	protected StorageBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	protected InteractionResult openMenu(Level level, BlockPos pos, Player player) {
		if (!level.f_46443_ && level.m_7702_(pos) instanceof MenuProvider provider)
			player.m_5893_(provider);
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
