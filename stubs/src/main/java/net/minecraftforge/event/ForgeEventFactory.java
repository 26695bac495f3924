// Stand-in for Forge's ForgeEventFactory: its spawn hooks pass through, as with no listener.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ForgeEventFactory {
	/**
	 * Forge also runs the mob's own finalize-spawn here; this stub only returns the data.
	 */
	public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data, CompoundTag tag) {
		return data;
	}

	public static WeightedRandomList<MobSpawnSettings.SpawnerData> getPotentialSpawns(ServerLevel level, MobCategory category, BlockPos pos, WeightedRandomList<MobSpawnSettings.SpawnerData> spawns) {
		return spawns;
	}

	public static int getMaxSpawnPackSize(Mob mob) {
		return mob.m_5792_();
	}
}
