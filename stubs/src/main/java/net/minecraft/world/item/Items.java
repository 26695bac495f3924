// Stand-in for Minecraft's Items: only what the mod calls.
package net.minecraft.world.item;

public class Items {
	/**
	 * Unlike Minecraft, these are created here without registering them.
	 */
	public static final Item f_41852_ = new Item(new Item.Properties());
	public static final Item f_42446_ = new Item(new Item.Properties().m_41487_(16));
	public static final Item f_42447_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_42448_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_42589_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_42590_ = new Item(new Item.Properties());
	public static final Item f_41903_ = new Item(new Item.Properties());
	public static final Item f_41902_ = new Item(new Item.Properties());
	public static final Item f_42413_ = new Item(new Item.Properties());
}
