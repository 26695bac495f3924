// Stand-in for Minecraft's NbtUtils: only what the mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public class NbtUtils {
	public static Tag m_129226_(UUID uuid) {
		long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
		return new ValueTag(Tag.TAG_INT_ARRAY, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}

	public static UUID m_129233_(Tag tag) {
		// Minecraft checks for an int array of four and throws IllegalArgumentException; this stub
		// doesn't check.
		int[] ints = (int[]) ((ValueTag) tag).value();
		return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
	}
}
