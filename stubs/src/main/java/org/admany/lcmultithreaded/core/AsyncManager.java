// Stand-in for LC Multithreaded's AsyncManager: the chunks precomputed so far, dropped when old.
package org.admany.lcmultithreaded.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.admany.lcmultithreaded.util.ChunkCoord;

public class AsyncManager {
	public static final Set<ChunkCoord> ENTRIES = ConcurrentHashMap.newKeySet();

	public static void precompute(ChunkCoord coord) {
		ENTRIES.add(coord);
	}

	public static void cleanupOldEntries(ChunkCoord center, int radius) {
		ENTRIES.removeIf(entry -> entry.dimension().equals(center.dimension())
			&& Math.max(Math.abs(entry.x() - center.x()), Math.abs(entry.z() - center.z())) > radius);
	}
}
