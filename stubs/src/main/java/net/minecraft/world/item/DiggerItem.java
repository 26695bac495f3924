// Stand-in for Minecraft's DiggerItem: only what the mod calls.
package net.minecraft.world.item;

public class DiggerItem extends Item {
	public DiggerItem(Properties properties) {
		super(properties.m_41487_(1));
	}
}
