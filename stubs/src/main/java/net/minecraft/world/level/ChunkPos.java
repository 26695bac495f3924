// Stand-in for Minecraft's ChunkPos: only what the mod calls.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
	public ChunkPos(long packed) {
		this((int) packed, (int) (packed >>> 32));
	}

	public static long m_45589_(int x, int z) {
		return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
	}

	public int m_151390_() {
		return (x << 4) + 8;
	}

	public int m_151393_() {
		return (z << 4) + 8;
	}
}
