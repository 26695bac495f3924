// Stand-in for Legendary Survival Overhaul's OverflowingBarsUtil: the Overflowing Bars mod is not loaded here.
package sfiomn.legendarysurvivaloverhaul.common.integration.overflowingbars;

public class OverflowingBarsUtil {
	public static boolean isHealthBarOverflowing() {
		return false;
	}
}
