// Stand-in for Immersive Engineering's CokeOvenRecipe: input, output and creosote of one coking.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class CokeOvenRecipe {
	public static final List<CokeOvenRecipe> RECIPES = new ArrayList<>();

	public final IngredientWithSize input;
	public final Supplier<ItemStack> output;
	public final int creosoteOutput;

	public CokeOvenRecipe(IngredientWithSize input, Supplier<ItemStack> output, int creosoteOutput) {
		this.input = input;
		this.output = output;
		this.creosoteOutput = creosoteOutput;
	}

	public boolean matches(ItemStack stack) {
		return input.test(stack);
	}
}
