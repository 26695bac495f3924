// Stand-in for Minecraft's SwordItem: only what the mod's targets take.
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Properties properties) {
		super(properties.m_41487_(1));
	}
}
