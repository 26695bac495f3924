/*
 * Abstract ContainerOpenersCounter that forwards its open, close and count-changed callbacks to
 * another counter through the ContainerOpenersCounterAccess interface.
 */
package bogdan.deceased_expansion.content;

import bogdan.deceased_expansion.mixins.lootr.minecraft.ContainerOpenersCounterAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MixinOpenersCounter extends ContainerOpenersCounter {

	/**
	 * The wrapped counter, which receives every forwarded callback.
	 */
	private final ContainerOpenersCounterAccess counter;

	@Override
	protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pState) {
		counter.dead$onOpen(pLevel, pPos, pState);
	}

	@Override
	protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pState) {
		counter.dead$onClose(pLevel, pPos, pState);
	}

	@Override
	protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pState, int pOldValue, int pNewValue) {
		// Old and new counts pass through unchanged.
		counter.dead$openerCountChanged(pLevel, pPos, pState, pOldValue, pNewValue);
	}

	public MixinOpenersCounter(ContainerOpenersCounter counter) {
		// The argument must implement ContainerOpenersCounterAccess, or this cast throws
		// ClassCastException during construction.
		this.counter = (ContainerOpenersCounterAccess) counter;
	}

}
