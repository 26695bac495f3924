// Stand-in for Legendary Survival Overhaul's RemoveCoatRecipe: the sewing tools stay in the grid.
package sfiomn.legendarysurvivaloverhaul.common.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;

/**
 * This stub only gives back remainders; the mod's recipe also matches and assembles.
 */
public class RemoveCoatRecipe {
	public NonNullList<ItemStack> getRemainingItems(CraftingContainer craftingContainer) {
		NonNullList<ItemStack> remaining = NonNullList.m_122780_(craftingContainer.m_6643_(), ItemStack.f_41583_);
		for (int i = 0; i < remaining.size(); ++i) {
			ItemStack stack = craftingContainer.m_8020_(i);
			if (stack.getItem() instanceof DiggerItem)
				remaining.set(i, stack.m_41777_());
		}
		return remaining;
	}
}
