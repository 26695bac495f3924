// Stand-in for Minecraft's ItemTransform: only what the mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemTransform {
	public static final ItemTransform f_111754_ = new ItemTransform();
}
