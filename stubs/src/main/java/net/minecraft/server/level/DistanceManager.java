// Stand-in for Minecraft's DistanceManager: keeps the tickets of each chunk.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceManager {
	public final Map<Long, List<Ticket<?>>> tickets = new HashMap<>();

	public void addTicket(long chunkPos, Ticket<?> ticket) {
		tickets.computeIfAbsent(chunkPos, k -> new ArrayList<>()).add(ticket);
	}
}
