// Stand-in for Lost Cities' ILostCities: only what the mod calls.
package mcjty.lostcities.api;

import net.minecraft.world.level.Level;

public interface ILostCities {
	ILostCityInformation getLostInfo(Level level);
}
