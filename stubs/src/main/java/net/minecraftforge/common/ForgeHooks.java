// Stand-in for Forge's ForgeHooks: burn times from a small table.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
	/**
	 * Other items give 0, unlike Forge's full fuel lookup.
	 */
	private static final Map<Item, Integer> BURN_TIMES = Map.of(Items.f_42413_, 1600, Items.f_42448_, 20000);

	public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
		return stack.m_41619_() ? 0 : BURN_TIMES.getOrDefault(stack.m_41720_(), 0);
	}
}
