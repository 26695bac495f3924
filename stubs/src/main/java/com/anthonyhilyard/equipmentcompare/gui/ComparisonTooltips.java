// Stand-in for Equipment Compare's ComparisonTooltips: draws the hovered item, then each equipped item to compare.
package com.anthonyhilyard.equipmentcompare.gui;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ComparisonTooltips {
	public static boolean render(GuiGraphics graphics, ClientTooltipPositioner positioner, int x, int y, ItemStack itemStack, Minecraft minecraft, Font font, Screen screen) {
		List<ItemStack> equippedItems = List.of(minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND), minecraft.f_91074_.m_21120_(InteractionHand.OFF_HAND));
		drawTooltip(graphics, positioner, itemStack, new Rect2i(x, y, 0, 0), List.of(), font, screen, 0, false, false, 0);
		for (ItemStack equipped : equippedItems)
			drawTooltip(graphics, positioner, equipped, new Rect2i(x, y, 0, 0), List.of(), font, screen, 0, true, false, 0);
		return true;
	}

	/**
	 * Draws only a fixed label and ignores the stack, lines, width and positioner, while Equipment
	 * Compare renders each item's full tooltip.
	 */
	private static void drawTooltip(GuiGraphics graphics, ClientTooltipPositioner positioner, ItemStack stack, Rect2i rect, List<?> lines, Font font, Screen screen, int width, boolean equipped, boolean centered, int index) {
		graphics.m_280056_(font, equipped ? "equipped" : "hovered", rect.x(), rect.y(), 0xFFFFFF, false);
	}
}
