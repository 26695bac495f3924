// Stand-in for Minecraft's ClientTooltipPositioner: only what the mod calls.
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipPositioner {
}
