// Stand-in for Minecraft's MobCategory: only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC;

	public int m_21611_() {
		return 128;
	}
}
