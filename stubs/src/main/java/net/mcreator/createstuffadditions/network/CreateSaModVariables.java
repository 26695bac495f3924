// Stand-in for Create Stuff & Additions' variables: the world settings of each level.
package net.mcreator.createstuffadditions.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

public class CreateSaModVariables {
	public static class MapVariables {
		private static final Map<Level, MapVariables> BY_LEVEL = new WeakHashMap<>();

		public double gadgetCapacity = 100;
		public boolean enableDiggingEnchant;

		public static MapVariables get(Level level) {
			return BY_LEVEL.computeIfAbsent(level, l -> new MapVariables());
		}
	}
}
