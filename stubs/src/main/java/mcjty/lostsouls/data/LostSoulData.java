// Stand-in for Lost Souls' LostSoulData: a chunk with a building is haunted, once, by the configured mobs.
package mcjty.lostsouls.data;

import java.util.HashMap;
import java.util.Map;

import mcjty.lostcities.api.ILostCityInformation;
import mcjty.lostsouls.setup.Config;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LostSoulData {
	private static final Map<ChunkPos, LostChunkData> CHUNKS = new HashMap<>();

	public static LostChunkData getSoulData(Level level, int chunkX, int chunkZ, ILostCityInformation info) {
		return CHUNKS.computeIfAbsent(new ChunkPos(chunkX, chunkZ),
			pos -> new LostChunkData(info.getChunkInfo(chunkX, chunkZ).getBuildingType() != null, Config.MOBS_PER_HAUNTING));
	}
}
