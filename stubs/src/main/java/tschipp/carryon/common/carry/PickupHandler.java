// Stand-in for Carry On's PickupHandler: a spectator carries nothing.
package tschipp.carryon.common.carry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class PickupHandler {
	public static boolean canCarryGeneral(ServerPlayer player, Vec3 pos) {
		return !player.m_5833_();
	}
}
