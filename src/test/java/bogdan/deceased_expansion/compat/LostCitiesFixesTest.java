/*
 * Checks Lost Souls patches against a fixed city layout. Carry On pickup is blocked in a haunted
 * building until enough of its mobs are killed, but allowed in excluded buildings and in streets.
 * Spectators and peaceful worlds trigger no spawn or interaction handling.
 */
package bogdan.deceased_expansion.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;

import java.util.List;

import mcjty.lostsouls.ForgeEventHandlers;
import mcjty.lostsouls.data.LostChunkData;
import mcjty.lostsouls.data.LostSoulData;
import mcjty.lostsouls.setup.Config;
import mcjty.lostsouls.setup.ModSetup;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tschipp.carryon.common.carry.PickupHandler;

class LostCitiesFixesTest {

	// Chunks x 2 and -1 hold a tower, chunk x 3 a church that never is haunted; the rest are streets.
	@BeforeAll
	static void city() {
		ModSetup.lostCities = level -> (chunkX, chunkZ) -> () -> chunkX == 2 || chunkX == -1 ? "tower" : chunkX == 3 ? "church" : null;
		// Guarded so that running this again does not add church to the shared list twice.
		if (!Config.EXCLUDED_BUILDINGS.contains("church"))
			Config.EXCLUDED_BUILDINGS.add("church");
	}

	@Test
	void noPickupInAHauntedBuildingUntilAllItsMobsAreKilled() {
		ServerLevel level = Game.level();
		ServerPlayer player = Game.player(level);
		Vec3 tower = new Vec3(37, 64, 5);
		LostChunkData haunting = LostSoulData.getSoulData(level, 2, 0, ModSetup.lostCities.getLostInfo(level));
		for (int killed = 0; killed < 4; killed++)
			haunting.increaseKilled();
		assertFalse(PickupHandler.canCarryGeneral(player, tower));
		// x -0.5 lies in chunk -1, the other tower, so the block-to-chunk step floors. Truncating
		// toward zero would give chunk 0, a street.
		assertFalse(PickupHandler.canCarryGeneral(player, new Vec3(-0.5, 64, 5)));
		haunting.increaseKilled();
		assertTrue(PickupHandler.canCarryGeneral(player, tower));
	}

	@Test
	void excludedBuildingsAndStreetsAllowPickup() {
		ServerPlayer player = Game.player(Game.level());
		assertTrue(PickupHandler.canCarryGeneral(player, new Vec3(50, 64, 5)));
		// x 50 is chunk 3, the excluded church, and x -17 is chunk -2, a street.
		assertTrue(PickupHandler.canCarryGeneral(player, new Vec3(-17, 64, 5)));
	}

	@Test
	void spectatorsAndPeacefulTriggerNothing() {
		ServerLevel level = Game.level();
		ServerPlayer player = Game.player(level), spectator = Game.player(level);
		spectator.m_143403_(GameType.SPECTATOR);
		ForgeEventHandlers handlers = new ForgeEventHandlers();
		handlers.onTickEvent(new TickEvent.LevelTickEvent(level));
		// The tick handles only the non-spectator player.
		assertEquals(List.of(player), handlers.spawnHandled);
		PlayerInteractEvent interaction = new PlayerInteractEvent(player);
		handlers.onPlayerInteract(interaction);
		handlers.onPlayerInteract(new PlayerInteractEvent(spectator));
		level.difficulty = Difficulty.PEACEFUL;
		handlers.onPlayerInteract(new PlayerInteractEvent(player));
		// Of the three interactions, only the first is recorded: it comes from a non-spectator
		// player in a world that is not peaceful.
		assertEquals(List.of(interaction), handlers.interactions);
	}
}
