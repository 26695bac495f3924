// Stand-in for Immersive Engineering's CokeOvenLogic: one tick cokes one recipe's worth of input.
package blusunrize.immersiveengineering.common.blocks.multiblocks.logic;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;
import blusunrize.immersiveengineering.common.util.inventory.SlotwiseItemHandler;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class CokeOvenLogic {
	public static final int INPUT_SLOT = 0;
	public static final int OUTPUT_SLOT = 1;
	public static final Fluid CREOSOTE = new Fluid();

	public CokeOvenRecipe getRecipe(IMultiblockContext<State> context) {
		ItemStack input = context.getState().getInventory().getStackInSlot(INPUT_SLOT);
		return CokeOvenRecipe.RECIPES.stream().filter(recipe -> recipe.matches(input)).findFirst().orElse(null);
	}

	/**
	 * Immersive Engineering works a recipe over many ticks and first checks for room in the output
	 * slot and tank; this stub has no timer and no room check.
	 */
	public void tickServer(IMultiblockContext<State> context) {
		State state = context.getState();
		if (getRecipe(context) == null)
			return;
		CokeOvenRecipe recipe = getRecipe(context);
		SlotwiseItemHandler inventory = state.getInventory();
		ItemStack input = inventory.getStackInSlot(INPUT_SLOT);
		ItemStack output = inventory.getStackInSlot(OUTPUT_SLOT);
		input.grow(-recipe.input.getCount());
		if (output.m_41619_())
			inventory.setStackInSlot(OUTPUT_SLOT, recipe.output.get().m_41777_());
		else
			output.grow(recipe.output.get().m_41613_());
		state.getTank().fill(new FluidStack(CREOSOTE, recipe.creosoteOutput));
	}

	public static class State {
		private final SlotwiseItemHandler inventory = new SlotwiseItemHandler(2);
		private final FluidTank tank;

		public State(int tankCapacity) {
			tank = new FluidTank(tankCapacity);
		}

		public SlotwiseItemHandler getInventory() {
			return inventory;
		}

		public FluidTank getTank() {
			return tank;
		}
	}
}
