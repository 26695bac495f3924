// Stand-in for Minecraft's ServerLevel: only what the mod calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final StructureManager structureManager = new StructureManager();

	public ServerLevel(MinecraftServer server, String dimension, RandomSource random, ChunkGenerator generator) {
		super(false, random, new ResourceKey<>(ResourceLocation.parse(dimension)));
		this.server = server;
		this.chunkSource = new ServerChunkCache(generator);
		server.levels.add(this);
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	public ResourceKey<Level> m_220362_() {
		return m_46472_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ServerPlayer> m_6907_() {
		return (List<ServerPlayer>) (List<?>) players;
	}

	public List<ServerPlayer> players() {
		return m_6907_();
	}

	public StructureManager m_215010_() {
		return structureManager;
	}

	/**
	 * Every biome here belongs to no tag; Minecraft returns the biome at the position.
	 */
	public Holder<Biome> m_204166_(BlockPos pos) {
		return tag -> false;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	public void m_47205_(Entity entity) {
		m_7967_(entity);
	}

	/**
	 * Always true in this stub; Minecraft checks the box against blocks and entities.
	 */
	public boolean m_45772_(AABB box) {
		return true;
	}
}
