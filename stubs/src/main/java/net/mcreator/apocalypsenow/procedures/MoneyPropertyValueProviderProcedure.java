// Stand-in for apocalypsenow's money model property: a full stack shows as a pile.
package net.mcreator.apocalypsenow.procedures;

import net.minecraft.world.item.ItemStack;

public class MoneyPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41613_() >= itemstack.m_41741_() ? 1 : 0;
	}
}
