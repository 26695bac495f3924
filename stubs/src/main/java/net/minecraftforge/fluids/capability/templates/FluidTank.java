// Stand-in for Forge's FluidTank: an amount of fluid up to a capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;

public class FluidTank {
	private final int capacity;
	private int amount;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public int getSpace() {
		return capacity - amount;
	}

	public int getFluidAmount() {
		return amount;
	}

	public int fill(FluidStack stack) {
		int filled = Math.min(getSpace(), stack.getAmount());
		amount += filled;
		return filled;
	}
}
