// Stand-in for Minecraft's BiomeTags: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
	public static final TagKey<Biome> f_215811_ = new TagKey<>("reduce_water_ambient_spawns");
}
