// Stand-in for LC Multithreaded's PlayerPreloader: each tick precomputes the chunks around every player but spectators.
package org.admany.lcmultithreaded.core;

import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.admany.lcmultithreaded.config.MultithreadingConfig;
import org.admany.lcmultithreaded.util.ChunkCoord;

public class PlayerPreloader {
	private static final IntUnaryOperator TO_CHUNK = block -> block >> 4;
	private static final Predicate<ServerPlayer> PRELOADS = player -> !player.m_5833_();
	private static final Consumer<ChunkCoord> PRECOMPUTE = coord -> AsyncManager.precompute(coord);

	public static void tick(MinecraftServer server) {
		Consumer<MinecraftServer> preload = s -> {
			int radius = MultithreadingConfig.PRECOMPUTE_RADIUS;
			for (ServerLevel level : s.m_129785_()) {
				for (ServerPlayer player : level.players()) {
					if (!PRELOADS.test(player))
						continue;
					int chunkX = TO_CHUNK.applyAsInt(player.m_20183_().m_123341_());
					int chunkZ = TO_CHUNK.applyAsInt(player.m_20183_().m_123343_());
					for (int dx = -radius; dx <= radius; dx++)
						for (int dz = -radius; dz <= radius; dz++)
							PRECOMPUTE.accept(new ChunkCoord(level.m_220362_().m_135782_().toString(), chunkX + dx, chunkZ + dz));
				}
			}
		};
		preload.accept(server);
	}
}
