// Stand-in for Undead Revamp's variables: a player's variables, copied to the clone.
package net.mcreator.undeadrevamp.network;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class UndeadRevamp2ModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>("undead_revamp2:player_variables");

	public static class PlayerVariables {
		public double infection;
	}

	public static class EventBusVariableHandlers {
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().revive();
			event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(original ->
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(clone -> clone.infection = original.infection));
		}
	}
}
