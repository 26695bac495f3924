// Stand-in for Lost Cities' ILostCityInformation: only what the mod calls.
package mcjty.lostcities.api;

public interface ILostCityInformation {
	ILostChunkInfo getChunkInfo(int chunkX, int chunkZ);
}
