// Stand-in for Minecraft's NaturalSpawner: the checks of the spawn path, plain where the world says nothing.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.chunk.ChunkAccess;

public final class NaturalSpawner {
	/**
	 * Spawns nothing here; Minecraft tries spawn groups at the position.
	 */
	public static void m_47038_(MobCategory category, ServerLevel level, ChunkAccess chunk, BlockPos pos, SpawnPredicate filter, AfterSpawnCallback callback) {
	}

	private static boolean m_47024_(ServerLevel level, ChunkAccess chunk, BlockPos.MutableBlockPos pos, double distance) {
		return distance > 576.0D;
	}

	private static Mob m_46988_(ServerLevel level, EntityType<?> type) {
		return type.m_20615_(level) instanceof Mob mob ? mob : null;
	}

	private static boolean m_46991_(ServerLevel level, Mob mob, double distance) {
		// Always true; Minecraft checks despawn distance and the mob's spawn rules.
		return true;
	}

	public static boolean m_47051_(SpawnPlacements.Type placeType, LevelReader level, BlockPos pos, EntityType<?> type) {
		return true;
	}

	@FunctionalInterface
	public interface SpawnPredicate {
		boolean m_47106_(EntityType<?> type, BlockPos pos, ChunkAccess chunk);
	}

	@FunctionalInterface
	public interface AfterSpawnCallback {
		void m_47100_(Mob mob, ChunkAccess chunk);
	}
}
