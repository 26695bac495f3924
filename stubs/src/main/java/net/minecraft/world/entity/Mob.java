// Stand-in for Minecraft's Mob: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public int m_5792_() {
		return 4;
	}

	public boolean m_7296_(int size) {
		return size >= m_5792_();
	}
}
