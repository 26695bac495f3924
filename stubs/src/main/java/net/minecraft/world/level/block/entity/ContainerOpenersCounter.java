// Stand-in for Minecraft's ContainerOpenersCounter: counts the players who have the container open.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
	private int openCount;

	protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

	protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

	protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

	protected abstract boolean m_142718_(Player player);

	protected void onOpen(Level level, BlockPos pos, BlockState state) {
		m_142292_(level, pos, state);
	}

	protected void onClose(Level level, BlockPos pos, BlockState state) {
		m_142289_(level, pos, state);
	}

	protected void openerCountChanged(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {
		m_142148_(level, pos, state, oldCount, newCount);
	}

	public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
		int old = openCount++;
		// Minecraft also emits a game event and schedules a recheck here; this stub does neither.
		if (old == 0)
			onOpen(level, pos, state);
		openerCountChanged(level, pos, state, old, openCount);
	}

	public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
		int old = openCount--;
		if (openCount == 0)
			onClose(level, pos, state);
		openerCountChanged(level, pos, state, old, openCount);
	}

	public void m_155476_(Level level, BlockPos pos, BlockState state) {
		// Minecraft counts players inside a box reaching five blocks beyond the block, not by this
		// distance test.
		int count = (int) level.m_6907_().stream()
			.filter(p -> p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 25.0 && m_142718_(p))
			.count();
		int old = openCount;
		if (old != count) {
			openCount = count;
			if (count == 0)
				onClose(level, pos, state);
			else if (old == 0)
				onOpen(level, pos, state);
			openerCountChanged(level, pos, state, old, count);
		}
	}

	public int m_155450_() {
		return openCount;
	}
}
