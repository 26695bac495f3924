// Stand-in for Legendary Survival Overhaul's ThirstCapability: a hydration level up to 20.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst;

public class ThirstCapability {
	private int hydrationLevel;

	public void setHydrationLevel(int hydrationLevel) {
		this.hydrationLevel = hydrationLevel;
	}

	public boolean isHydrationLevelAtMax() {
		return hydrationLevel >= 20;
	}
}
