// Stand-in for Minecraft's ChunkAccess: only what the mod calls.
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
