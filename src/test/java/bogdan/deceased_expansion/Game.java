package bogdan.deceased_expansion;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import sfiomn.legendarysurvivaloverhaul.registry.ItemRegistry;

/**
 * Starts the mod once per JVM as the host does, with the other mods' items, and makes server worlds.
 */
public final class Game {

	private static boolean started;

	public static synchronized void start() {
		if (started)
			return;
		started = true;
		EventBus modBus = new EventBus();
		new DeceasedMain(new FMLJavaModLoadingContext(modBus));
		ApocalypsenowModItems.REGISTRY.register(modBus);
		ItemRegistry.ITEMS.register(modBus);
		modBus.post(new RegisterEvent());
	}

	public static ServerLevel level() {
		return level(RandomSource.m_216335_(1));
	}

	public static ServerLevel level(RandomSource random) {
		start();
		MinecraftServer server = new MinecraftServer();
		ServerLifecycleHooks.handleServerAboutToStart(server);
		return new ServerLevel(server, "overworld", random, new ChunkGenerator());
	}

	public static ServerPlayer player(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		return player;
	}
}
