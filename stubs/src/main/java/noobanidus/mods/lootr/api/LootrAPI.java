// Stand-in for Lootr's LootrAPI: the seed is used as given and nothing is discarded.
package noobanidus.mods.lootr.api;

public class LootrAPI {
	public static long getLootSeed(long seed) {
		return seed;
	}

	public static boolean shouldDiscard() {
		return false;
	}
}
