/*
 * Getter and setter pair for per-player Carry On data.
 */
package bogdan.deceased_expansion.access;

import tschipp.carryon.common.carry.CarryOnData;

public interface IPlayerAccess {

	CarryOnData dead$getCarryData();

	void dead$setCarryData(CarryOnData data);

}
