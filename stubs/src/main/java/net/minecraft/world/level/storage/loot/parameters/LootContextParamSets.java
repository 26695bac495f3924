// Stand-in for Minecraft's LootContextParamSets: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet f_81411_ = new LootContextParamSet("chest");
}
