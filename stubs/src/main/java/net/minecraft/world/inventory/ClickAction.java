// Stand-in for Minecraft's ClickAction: only what the mod calls.
package net.minecraft.world.inventory;

public enum ClickAction { PRIMARY, SECONDARY }
