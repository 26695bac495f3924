// Stand-in for Minecraft's LevelReader: only what the mod calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
