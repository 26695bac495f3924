// Stand-in for Legendary Survival Overhaul's CoatEnum: the coats by id.
package sfiomn.legendarysurvivaloverhaul.api.item;

public enum CoatEnum {
	COOLING_1, COOLING_2, COOLING_3, HEATING_1, HEATING_2, HEATING_3, THERMAL_1, THERMAL_2, THERMAL_3;

	public String id() {
		return name().toLowerCase();
	}

	public static CoatEnum getFromId(String id) {
		for (CoatEnum coat : values())
			if (coat.id().equals(id))
				return coat;
		return null;
	}
}
