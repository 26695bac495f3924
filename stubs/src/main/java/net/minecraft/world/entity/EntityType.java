// Stand-in for Minecraft's EntityType: category, spawn flags and a factory.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
	private final BiFunction<EntityType<T>, Level, T> factory;
	private final MobCategory category;

	public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
		this.factory = factory;
		this.category = category;
	}

	public T m_20615_(Level level) {
		return factory.apply(this, level);
	}

	public MobCategory m_20674_() {
		return category;
	}

	public boolean m_20673_() {
		return false;
	}

	public boolean m_20654_() {
		return true;
	}

	public AABB m_20585_(double x, double y, double z) {
		// Fixed 0.6-wide, 1.8-tall box for every type, unlike Minecraft's per-type size.
		return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}
}
