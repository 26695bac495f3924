// Stand-in for the binoculars mod's ModNetworking: keeps each message sent to all clients.
package com.keerdm.binocularsmod.network;

import java.util.ArrayList;
import java.util.List;

public class ModNetworking {
	public static final List<Object> sentToAll = new ArrayList<>();

	public static void sendToAll(Object message) {
		sentToAll.add(message);
	}

	public record BinocularsAnimationMessage(int entityId, boolean using, float speed) {
	}
}
