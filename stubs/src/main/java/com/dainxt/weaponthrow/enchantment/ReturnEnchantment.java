// Stand-in for Weapon Throw's ReturnEnchantment: goes on swords.
package com.dainxt.weaponthrow.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class ReturnEnchantment {
	public boolean canEnchant(ItemStack stack) {
		return stack.m_41720_() instanceof SwordItem;
	}
}
