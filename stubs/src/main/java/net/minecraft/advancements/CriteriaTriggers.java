// Stand-in for Minecraft's CriteriaTriggers: the loot trigger takes its call and grants nothing.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class CriteriaTriggers {
	public static final LootTableTrigger f_10563_ = new LootTableTrigger();

	public static class LootTableTrigger {
		public void m_54597_(ServerPlayer player, ResourceLocation table) {
		}
	}
}
