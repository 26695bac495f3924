// Stand-in for Legendary Survival Overhaul's TemperatureUtil: the coat id kept in an armour piece's tag.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

import net.minecraft.world.item.ItemStack;

public class TemperatureUtil {
	public static String getArmorCoatTag(ItemStack stack) {
		return stack.m_41783_() == null ? "" : stack.m_41783_().m_128461_("ArmorCoat");
	}
}
