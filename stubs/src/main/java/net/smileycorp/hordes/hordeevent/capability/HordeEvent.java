// Stand-in for Hordes' HordeEvent: a horde that a player's start request begins.
package net.smileycorp.hordes.hordeevent.capability;

import net.minecraft.server.level.ServerPlayer;

public class HordeEvent {
	private int timer;

	public void tryStartEvent(ServerPlayer player, int duration, boolean isCommand) {
		if (timer <= 0)
			timer = duration;
	}
}
