// Stand-in for Minecraft's SpawnPlacements: every type spawns on the ground and passes its rules.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class SpawnPlacements {
	public enum Type { ON_GROUND }

	public static Type m_21752_(EntityType<?> type) {
		return Type.ON_GROUND;
	}

	public static boolean m_217074_(EntityType<?> type, ServerLevel level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		return true;
	}
}
