/*
 * Starts the mod at most once and builds fresh server levels and players for tests; building a
 * level first makes sure startup has run.
 */
package bogdan.deceased_expansion;

import host.Main;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Starts the mod once per JVM as the host does, with the other mods' items, and makes server worlds.
 */
public final class Game {

	private static boolean started;

	public static synchronized void start() {
		if (started)
			return;
		// Set before the call, so a start that throws is not retried by later calls.
		started = true;
		try {
			Main.start(DeceasedMain.class);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ServerLevel level() {
		// Seed 1 gives the default level the same randomness on every run.
		return level(RandomSource.m_216335_(1));
	}

	public static ServerLevel level(RandomSource random) {
		start();
		MinecraftServer server = new MinecraftServer();
		// Hands the new server to Forge's lifecycle hooks before the level is built on it.
		ServerLifecycleHooks.handleServerAboutToStart(server);
		return new ServerLevel(server, "overworld", random, new ChunkGenerator());
	}

	public static ServerPlayer player(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		return player;
	}
}
