// Stand-in for Minecraft's Screen: the Ctrl key state that the keyboard would give.
package net.minecraft.client.gui.screens;

public class Screen {
	public static boolean controlDown;

	public static boolean m_96637_() {
		return controlDown;
	}
}
