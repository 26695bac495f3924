// Stand-in for Minecraft's LootParams: the builder takes the parameters the mod passes.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/**
 * The builder drops every value and, unlike Minecraft, validates none.
 */
public class LootParams {
	public static class Builder {
		public Builder(ServerLevel level) {
		}

		public <T> Builder m_287286_(LootContextParam<T> param, T value) {
			return this;
		}

		public Builder m_287239_(float luck) {
			return this;
		}

		public LootParams m_287235_(LootContextParamSet set) {
			return new LootParams();
		}
	}
}
