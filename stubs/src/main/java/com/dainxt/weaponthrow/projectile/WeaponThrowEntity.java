// Stand-in for Weapon Throw's WeaponThrowEntity: a thrown weapon with its loyalty level.
package com.dainxt.weaponthrow.projectile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class WeaponThrowEntity extends AbstractArrow {
	private static final EntityDataAccessor<Byte> LOYALTY_LEVEL = new EntityDataAccessor<>(10);

	public WeaponThrowEntity(EntityType<? extends WeaponThrowEntity> type, Level level, byte loyalty) {
		super(type, level);
		f_19804_.m_135381_(LOYALTY_LEVEL, loyalty);
	}
}
