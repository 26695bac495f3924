// Stand-in for Lost Souls' Config: the buildings never haunted and the mobs of a haunting.
package mcjty.lostsouls.setup;

import java.util.ArrayList;
import java.util.List;

public class Config {
	public static final List<String> EXCLUDED_BUILDINGS = new ArrayList<>();
	public static int MOBS_PER_HAUNTING = 5;

	public static List<String> getExcludedBuildings() {
		return EXCLUDED_BUILDINGS;
	}
}
