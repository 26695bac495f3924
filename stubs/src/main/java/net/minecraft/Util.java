// Stand-in for Minecraft's Util: only what the mod calls.
package net.minecraft;

import java.util.List;

import net.minecraft.util.RandomSource;

public class Util {
	public static <T> void m_214673_(List<T> list, RandomSource random) {
		for (int i = list.size() - 1; i > 0; i--)
			list.set(i, list.set(random.m_188503_(i + 1), list.get(i)));
	}
}
