// Stand-in for Nameless Trinkets' NewCapabilities: the trinkets data of a player, copied when the player is cloned.
package com.cozary.nameless_trinkets.capability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class NewCapabilities {
	public static final Capability<ITrinketsData> TRINKETS_DATA = new Capability<>("nameless_trinkets:data");

	public static LazyOptional<ITrinketsData> getCapability(Player player) {
		return player.getCapability(TRINKETS_DATA);
	}

	public interface ITrinketsData {
		Set<String> trinkets();

		default void copyFrom(ITrinketsData other) {
			trinkets().clear();
			trinkets().addAll(other.trinkets());
		}
	}

	public record TrinketsData(Set<String> trinkets) implements ITrinketsData {
		public TrinketsData() {
			this(new HashSet<>());
		}
	}

	public static class CapabilityEvents {
		public void onPlayerDeath(PlayerEvent.Clone event) {
			getCapability(event.getEntity()).ifPresent(newData -> getCapability(event.getOriginal()).ifPresent(newData::copyFrom));
		}
	}
}
