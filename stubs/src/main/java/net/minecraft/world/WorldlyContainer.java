// Stand-in for Minecraft's WorldlyContainer: only what the mod calls.
package net.minecraft.world;

public interface WorldlyContainer extends Container {
}
