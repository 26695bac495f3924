// Stand-in for Minecraft's ChunkGenerator: the spawner entries of each category.
package net.minecraft.world.level.chunk;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ChunkGenerator {
	public final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

	public WeightedRandomList<MobSpawnSettings.SpawnerData> m_223133_(Holder<Biome> biome, StructureManager structures, MobCategory category, BlockPos pos) {
		// Biome, structures and position are ignored; Minecraft takes the list from them.
		return new WeightedRandomList<>(spawners.getOrDefault(category, List.of()));
	}
}
