// Stand-in helper: an openers counter that counts the players whose open chest menu shows the container.
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

public class ChestMenuCounter extends ContainerOpenersCounter {
	private final Container container;

	public ChestMenuCounter(Container container) {
		this.container = container;
	}

	/**
	 * These hooks are empty, so unlike a vanilla chest's counter, opening or closing plays no
	 * sound and sends no block event.
	 */
	@Override
	protected void m_142292_(Level level, BlockPos pos, BlockState state) {
	}

	@Override
	protected void m_142289_(Level level, BlockPos pos, BlockState state) {
	}

	@Override
	protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {
	}

	@Override
	protected boolean m_142718_(Player player) {
		return player.f_36096_ instanceof ChestMenu menu && menu.m_39261_() == container;
	}
}
