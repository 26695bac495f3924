// Stand-in for Biome Beats' DebugHud: draws its debug line.
package io.github.maki99999.biomebeats.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class DebugHud {
	public static void onRenderHUD(GuiGraphics guiGraphics) {
		guiGraphics.m_280056_(new Font(), "Biome Beats debug", 2, 2, 0xFFFFFF, false);
	}
}
