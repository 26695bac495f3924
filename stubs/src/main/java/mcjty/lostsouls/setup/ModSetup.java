// Stand-in for Lost Souls' ModSetup: only what the mod calls.
package mcjty.lostsouls.setup;

import mcjty.lostcities.api.ILostCities;

public class ModSetup {
	public static ILostCities lostCities;
}
