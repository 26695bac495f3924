// Stand-in for Legendary Survival Overhaul's RenderHealthGui: draws the health bar compact or full.
package sfiomn.legendarysurvivaloverhaul.client.render;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

import sfiomn.legendarysurvivaloverhaul.common.integration.overflowingbars.OverflowingBarsUtil;

public class RenderHealthGui {
	public static void drawHealthBar(GuiGraphics graphics) {
		graphics.m_280056_(new Font(), OverflowingBarsUtil.isHealthBarOverflowing() ? "compact health" : "full health", 0, 0, 0xFF0000, false);
	}
}
