// Stand-in for Weapon Throw's WeaponThrowConfig: only what the mod calls.
package com.dainxt.weaponthrow.config;

import java.util.concurrent.atomic.AtomicBoolean;

public class WeaponThrowConfig {
	public static final Server SERVER = new Server();

	public static class Server {
		public final AtomicBoolean returnEnchant = new AtomicBoolean(true);
	}
}
