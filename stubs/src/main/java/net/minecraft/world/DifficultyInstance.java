// Stand-in for Minecraft's DifficultyInstance: only what the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
}
