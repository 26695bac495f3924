// Stand-in for Immersive Engineering's IngredientWithSize: an item and how many of it.
package blusunrize.immersiveengineering.api.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record IngredientWithSize(Item item, int getCount) {
	public boolean testIgnoringSize(ItemStack stack) {
		return stack.m_41720_() == item;
	}

	public boolean test(ItemStack stack) {
		return testIgnoringSize(stack) && stack.m_41613_() >= getCount;
	}
}
