/*
 * Tests server behaviour on a level built by Game: which chunk tickets survive being added, which
 * mobs one natural spawn pass produces, and when handleDisconnection prints to standard error. The
 * kept helper adds a fresh ticket through the distance manager, reached via the
 * ServerChunkCacheAccess accessor, and then checks whether that ticket is still in the manager's
 * ticket map. The world helper fills the chunk generator's spawn list for a category and moves a
 * player to a chosen x. The spawn helper runs one spawn pass and checks the callback against the
 * entities the level gained. The disconnect helper swaps System.err around a single call to
 * capture what it prints.
 */
package bogdan.deceased_expansion.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;
import bogdan.deceased_expansion.mixins.dead.minecraft.ServerChunkCacheAccess;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.server.level.DistanceManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.Ticket;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.junit.jupiter.api.Test;

class ServerFixesTest {

	/**
	 * Created from a name alone; the first test shows that tickets of this type are dropped when
	 * no player is near, so it serves as the type that gets no exemption.
	 */
	private static final TicketType<Object> UNKNOWN = TicketType.m_9462_("unknown");

	@Test
	void ticketIsDroppedOnlyWithNoPlayerWithin256Blocks() {
		ServerLevel level = Game.level();
		Game.player(level);
		// Chunk 15 starts at block 240 and chunk 16 at block 256, so with the player Game places
		// these two positions fall on either side of the 256-block limit the test name gives.
		assertTrue(kept(level, 15, 0, UNKNOWN));
		assertFalse(kept(level, 16, 0, UNKNOWN));
	}

	@Test
	void allowedTypesAndTypesNamedLikeAConfigEntryAreKeptFarAway() {
		ServerLevel level = Game.level();
		// Chunk (100, 100) begins 1600 blocks out on each axis and no player is placed, so only
		// the ticket type itself can keep these tickets.
		assertTrue(kept(level, 100, 100, TicketType.f_9444_));
		assertTrue(kept(level, 100, 100, TicketType.m_9462_("chunky_task")));
	}

	@Test
	void onlyPlayersOfTheTicketsOwnLevelKeepIt() {
		ServerLevel level = Game.level();
		// Shares the first level's server but is a separate level; the player goes only into
		// level, so that player must not keep the other level's ticket.
		ServerLevel other = new ServerLevel(level.m_7654_(), "the_nether", RandomSource.m_216335_(1), new ChunkGenerator());
		Game.player(level);
		assertFalse(kept(other, 0, 0, UNKNOWN));
		assertTrue(kept(level, 0, 0, UNKNOWN));
	}

	@Test
	void mobsOfOneDrawnEntrySpawnNearAPlayerUpToThePackSize() {
		ServerLevel level = world(35, MobCategory.MONSTER, new EntityType<>(Mob::new, MobCategory.MONSTER), new EntityType<>(Mob::new, MobCategory.MONSTER));
		int most = 0;
		// Five passes give the random pack size several chances to reach its maximum, and each
		// pass must draw a single entry, so every mob has the first mob's type.
		for (int i = 0; i < 5; i++) {
			List<Entity> mobs = spawn(level, MobCategory.MONSTER);
			assertTrue(mobs.stream().allMatch(mob -> mob.m_6095_() == mobs.get(0).m_6095_()));
			most = Math.max(most, mobs.size());
		}
		assertEquals(4, most);
	}

	@Test
	void nothingSpawnsOfMiscOrBeyondTheDespawnDistance() {
		assertEquals(List.of(), spawn(world(35, MobCategory.MISC, new EntityType<>(Mob::new, MobCategory.MISC)), MobCategory.MISC));
		// A player 200 blocks from the spawn position (0, 64, 0) is past the despawn distance,
		// while the 35 used in the other tests is within it.
		assertEquals(List.of(), spawn(world(200, MobCategory.MONSTER, new EntityType<>(Mob::new, MobCategory.MONSTER)), MobCategory.MONSTER));
	}

	@Test
	void disconnectionOfAClosedChannelIsLoggedOnlyWithTheDebugProperty() {
		EmbeddedChannel channel = new EmbeddedChannel();
		Connection connection = new Connection(channel);
		System.setProperty("dead.debug.doubleDisconnect", "true");
		try {
			// While the channel is still open nothing is printed, even with the property set;
			// after close, the first call logs once and the second reports TWICE.
			assertEquals("", disconnect(connection));
			channel.close();
			assertTrue(disconnect(connection).contains("handleDisconnection() called for Connection@"));
			assertTrue(disconnect(connection).contains("handleDisconnection() called TWICE for Connection@"));
		} finally {
			System.clearProperty("dead.debug.doubleDisconnect");
		}
		// With the property cleared, even the already-closed channel prints nothing.
		assertEquals("", disconnect(connection));
	}

	private static boolean kept(ServerLevel level, int x, int z, TicketType<Object> type) {
		DistanceManager manager = ((ServerChunkCacheAccess) level.m_7726_()).dead$getDistanceManager();
		Ticket<Object> ticket = new Ticket<>(type, 33, null);
		manager.addTicket(ChunkPos.m_45589_(x, z), ticket);
		// getOrDefault gives an empty list for a chunk that has no tickets, so a dropped ticket
		// reads as not kept.
		return manager.tickets.getOrDefault(ChunkPos.m_45589_(x, z), List.of()).contains(ticket);
	}

	private static ServerLevel world(int playerX, MobCategory category, EntityType<?>... types) {
		ServerLevel level = Game.level();
		// Replaces the category's spawn list with one entry per given type, so the spawner can
		// draw only these types.
		level.m_7726_().m_8481_().spawners.put(category, List.of(types).stream().map(SpawnerData::new).toList());
		Game.player(level).m_20343_(playerX, 64, 0);
		return level;
	}

	private static List<Entity> spawn(ServerLevel level, MobCategory category) {
		int before = level.entities.size();
		List<Entity> calledBack = new ArrayList<>();
		// The position check always accepts, so only the spawner's own distance and category rules
		// limit what spawns; the callback records each mob it reports.
		NaturalSpawner.m_47038_(category, level, new ChunkAccess(), new BlockPos(0, 64, 0), (type, pos, chunk) -> true, (mob, chunk) -> calledBack.add(mob));
		// The entities appended to the level during the pass must equal the callback's list in
		// order, so every spawned mob was both added and reported.
		assertEquals(level.entities.subList(before, level.entities.size()), calledBack);
		return calledBack;
	}

	private static String disconnect(Connection connection) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Auto-flushing, so whatever handleDisconnection prints is in out before it is read; the
		// finally block restores the real stream even if the call throws.
		System.setErr(new PrintStream(out, true));
		try {
			connection.handleDisconnection();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}
}
