// Stand-in for the binoculars mod's BinocularsOverlay: whether the overlay is shown.
package com.keerdm.binocularsmod.client;

public class BinocularsOverlay {
	public static boolean active;

	public static void startUsingBinoculars() {
		active = true;
	}

	public static void stopUsingBinoculars() {
		active = false;
	}
}
