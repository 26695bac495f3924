// Stand-in for LC Multithreaded's MultithreadingConfig: only what the mod calls.
package org.admany.lcmultithreaded.config;

public class MultithreadingConfig {
	public static int PRECOMPUTE_RADIUS = 8;
}
