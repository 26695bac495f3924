// Stand-in for Lost Souls' ForgeEventHandlers: each tick hands every player to the spawn handling; interactions are counted.
package mcjty.lostsouls;

import java.util.ArrayList;
import java.util.List;

import mcjty.lostcities.api.ILostCityInformation;
import mcjty.lostsouls.setup.ModSetup;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeEventHandlers {
	public final List<ServerPlayer> spawnHandled = new ArrayList<>();
	public final List<PlayerInteractEvent> interactions = new ArrayList<>();

	public void onTickEvent(TickEvent.LevelTickEvent event) {
		if (event.level instanceof ServerLevel level) {
			ILostCityInformation info = ModSetup.lostCities.getLostInfo(level);
			if (info == null)
				return;
			for (ServerPlayer player : level.players())
				handleSpawn(player, info, true);
		}
	}

	/**
	 * Here it only records the player; Lost Souls' version spawns haunting mobs near players.
	 */
	private void handleSpawn(ServerPlayer player, ILostCityInformation info, boolean checkChunk) {
		spawnHandled.add(player);
	}

	public void onPlayerInteract(PlayerInteractEvent event) {
		interactions.add(event);
	}
}
