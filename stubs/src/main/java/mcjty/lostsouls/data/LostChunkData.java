// Stand-in for Lost Souls' LostChunkData: the haunting of one chunk.
package mcjty.lostsouls.data;

public class LostChunkData {
	private final boolean haunted;
	private final int totalMobs;
	private int numberKilled;

	public LostChunkData(boolean haunted, int totalMobs) {
		this.haunted = haunted;
		this.totalMobs = totalMobs;
	}

	public boolean isHaunted() {
		return haunted;
	}

	public int getTotalMobs() {
		return totalMobs;
	}

	public int getNumberKilled() {
		return numberKilled;
	}

	public void increaseKilled() {
		numberKilled++;
	}
}
