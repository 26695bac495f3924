// Stand-in for Minecraft's ArmorItem: only what the mod's targets take.
package net.minecraft.world.item;

public class ArmorItem extends Item {
	public ArmorItem(Properties properties) {
		super(properties.m_41487_(1));
	}
}
