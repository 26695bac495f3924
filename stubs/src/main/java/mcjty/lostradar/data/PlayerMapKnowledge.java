// Stand-in for Lost Radar's player knowledge: the map chunks a player knows.
package mcjty.lostradar.data;

import java.util.HashSet;
import java.util.Set;

public class PlayerMapKnowledge {
	public final Set<String> known = new HashSet<>();

	public void copyFrom(PlayerMapKnowledge other) {
		known.clear();
		known.addAll(other.known);
	}
}
