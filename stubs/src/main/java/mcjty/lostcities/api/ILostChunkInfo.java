// Stand-in for Lost Cities' ILostChunkInfo: only what the mod calls.
package mcjty.lostcities.api;

public interface ILostChunkInfo {
	String getBuildingType();
}
