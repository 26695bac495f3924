/*
 * Checks server-side behaviour changes in several other mods. Each test drives one path: a stove's
 * drop-all, a horde start that may run a profiler command, horde script logging switched by a
 * system property, and player cloning after capabilities have been invalidated. The two
 * property-driven tests set their property inside try/finally, so it is cleared before any
 * assertion runs and cannot leak into later tests. The clone test sends three mods' capabilities
 * through one helper, cloned, which stages the dead original as respawn does and returns the
 * clone's instance for checking.
 */
package bogdan.deceased_expansion.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;

import com.cozary.nameless_trinkets.capability.NewCapabilities;
import com.cozary.nameless_trinkets.capability.NewCapabilities.TrinketsData;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import mcjty.lostradar.EventHandlers;
import mcjty.lostradar.data.PlayerMapKnowledge;
import mcjty.lostradar.setup.ModSetup;

import net.mcreator.undeadrevamp.network.UndeadRevamp2ModVariables;
import net.mcreator.undeadrevamp.network.UndeadRevamp2ModVariables.PlayerVariables;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.smileycorp.hordes.common.HordesLogger;
import net.smileycorp.hordes.hordeevent.capability.HordeEvent;
import net.smileycorp.hordes.hordeevent.data.HordeScriptLoader;

import org.junit.jupiter.api.Test;

import plus.dragons.createcentralkitchen.content.contraptions.blazeStove.BlazeStoveBlockEntity;

class ServerFixesTest {

	@Test
	void blazeStoveDropsAndUpdatesOnlyWhenItHoldsItems() {
		ServerLevel level = Game.level();
		BlazeStoveBlockEntity stove = new BlazeStoveBlockEntity(new BlockPos(1, 2, 3), null);
		level.m_151523_(stove);
		// With an empty inventory, dropping must send no update, so the count stays 0.
		stove.dropAll();
		assertEquals(0, stove.updatesSent);
		// Slot 1 now holds a stack of 3, so the next drop must send exactly one update and spawn
		// one item entity carrying all 3.
		stove.getInventory().setStackInSlot(1, new ItemStack(Items.f_42413_, 3));
		stove.dropAll();
		assertEquals(1, stove.updatesSent);
		assertEquals(3, ((ItemEntity) level.entities.get(0)).m_32055_().m_41613_());
	}

	@Test
	void sparkProfilesAHordeStartOnlyWithItsProperty() {
		ServerPlayer player = Game.player(Game.level());
		List<Commands.Performed> performed = player.m_20194_().m_129892_().performed;
		// Without the property, starting a horde must record no command at all.
		new HordeEvent().tryStartEvent(player, 100, false);
		assertEquals(List.of(), performed);
		// The property is cleared in finally, so a failing start cannot leave it set for other
		// tests.
		System.setProperty("dead.sparkLogHordes", "true");
		try {
			new HordeEvent().tryStartEvent(player, 100, false);
		} finally {
			System.clearProperty("dead.sparkLogHordes");
		}
		assertEquals(1, performed.size());
		// The profiler must run with a 300 second timeout, as the player but at permission level
		// 4, so the command source is checked for both.
		assertEquals("spark profiler --timeout 300", performed.get(0).command());
		assertSame(player, performed.get(0).source().f_81288_);
		assertEquals(4, performed.get(0).source().permissionLevel);
	}

	@Test
	void hordeScriptLogLinesAreSilencedOnlyWithTheirProperty() {
		HordeScriptLoader loader = new HordeScriptLoader();
		loader.scripts.put("zombies", 1);
		HordesLogger.logged.clear();
		// The first run logs normally and the second runs with the property set, so only one log
		// line is expected while both runs still apply the script.
		loader.applyScripts();
		System.setProperty("dead.hordes.noLog", "true");
		try {
			loader.applyScripts();
		} finally {
			System.clearProperty("dead.hordes.noLog");
		}
		assertEquals(List.of("Applying horde script zombies"), HordesLogger.logged);
		assertEquals(List.of("zombies", "zombies"), loader.applied);
	}

	@Test
	void clonesGetTheOriginalsDataThroughRevivedCapabilities() {
		PlayerMapKnowledge map = new PlayerMapKnowledge();
		map.known.add("2,3");
		// Each case puts known data on the original and a blank instance on the clone, then
		// expects that mod's clone handler to copy the data across even though the original's
		// capabilities are gone.
		assertEquals(Set.of("2,3"), cloned(ModSetup.PLAYER_KNOWLEDGE, map, new PlayerMapKnowledge(), new EventHandlers()::onPlayerCloned).known);
		TrinketsData trinkets = new TrinketsData(Set.of("lucky_horseshoe"));
		assertEquals(trinkets.trinkets(), cloned(NewCapabilities.TRINKETS_DATA, trinkets, new TrinketsData(),
			new NewCapabilities.CapabilityEvents()::onPlayerDeath).trinkets());
		PlayerVariables variables = new PlayerVariables();
		variables.infection = 3;
		assertEquals(3, cloned(UndeadRevamp2ModVariables.PLAYER_VARIABLES_CAPABILITY, variables, new PlayerVariables(),
			UndeadRevamp2ModVariables.EventBusVariableHandlers::clonePlayer).infection);
	}

	// Clones a dead player whose capabilities Forge has invalidated, as on respawn.
	private static <T> T cloned(Capability<T> capability, T data, T fresh, Consumer<PlayerEvent.Clone> handler) {
		Player original = new Player(null), clone = new Player(null);
		original.attachCapability(capability, data);
		clone.attachCapability(capability, fresh);
		original.m_146870_();
		// Invalidating after the player is marked removed matches respawn order, and the asserts
		// below confirm the handler ran while the original's capability was no longer present.
		original.invalidateCaps();
		handler.accept(new PlayerEvent.Clone(clone, original, true));
		assertFalse(original.getCapability(capability).isPresent());
		assertTrue(original.m_213877_());
		// The handler copies into the clone's attached instance, so returning fresh lets the
		// caller check what arrived.
		return fresh;
	}
}
