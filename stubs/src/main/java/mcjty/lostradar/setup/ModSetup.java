// Stand-in for Lost Radar's ModSetup: only what the mod calls.
package mcjty.lostradar.setup;

import mcjty.lostradar.data.PlayerMapKnowledge;

import net.minecraftforge.common.capabilities.Capability;

public class ModSetup {
	public static final Capability<PlayerMapKnowledge> PLAYER_KNOWLEDGE = new Capability<>("lostradar:knowledge");
}
