/*
 * Makes a thrown weapon with loyalty return instead of simply being dropped when a player stops
 * seeing it. The outer mixin wraps Entity.stopSeenByPlayer with a wrapper that only delegates, so
 * ordinary entities are unchanged. The nested AbstractArrow mixin adds a shadow and extends the
 * outer class. That lets the innermost WeaponThrowEntity mixin override the wrapper while reaching
 * the shadowed Entity and arrow members.
 */
package bogdan.deceased_expansion.mixins.dead.weaponthrow;

import com.dainxt.weaponthrow.config.WeaponThrowConfig;
import com.dainxt.weaponthrow.projectile.WeaponThrowEntity;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Entity.class)
abstract class WeaponThrowEntityMixin {
    /**
     * Overridden by the innermost mixin, so it needs this non-static signature.
     */
    @WrapMethod(method = "stopSeenByPlayer")
    protected void dead$overrideStopSeen(ServerPlayer pServerPlayer, Operation<Void> original) {
        original.call(pServerPlayer);
    }

    @Mixin(AbstractArrow.class)
    static abstract class AbstractArrowMixin extends WeaponThrowEntityMixin {
        @Mixin(WeaponThrowEntity.class)
        static abstract class ActualMixin extends AbstractArrowMixin {
            @Shadow(remap = false)
            @Final
            private static EntityDataAccessor<Byte> LOYALTY_LEVEL;

            // Loyal thrown weapons step back out of the block and return instead of vanishing
            @Override
            public void dead$overrideStopSeen(ServerPlayer pServerPlayer, Operation<Void> original) {
                // The original stopSeenByPlayer is not called anywhere in this override; the block
                // runs only when the config's returnEnchant is on and the synched LOYALTY_LEVEL is
                // above zero.
                if (WeaponThrowConfig.SERVER.returnEnchant.get() && this.f_19804_.m_135370_(LOYALTY_LEVEL) > 0) {
                    this.m_36790_(true);
                    // One velocity step back: position (10, 64, 10) with motion (0.5, -0.2, 0)
                    // gives (9.5, 64.2, 10).
                    Vec3 newPos = m_20182_().m_82546_(m_20184_());
                    m_20343_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                    // Zeroes motion after the move.
                    m_20256_(Vec3.f_82478_);
                }
            }
        }

        /**
         * Shadowed here because the method belongs to AbstractArrow, not Entity.
         */
        @Shadow
        public abstract void m_36790_(boolean pInGround);
    }

    /**
     * Synched entity data holding LOYALTY_LEVEL, read by the innermost mixin.
     */
    @Shadow
    @Final
    protected SynchedEntityData f_19804_;

    @Shadow
    @Final
    public abstract void m_20343_(double pX, double pY, double pZ);

    @Shadow
    public abstract Vec3 m_20184_();

    @Shadow
    public abstract Vec3 m_20182_();

    @Shadow
    public abstract void m_20256_(Vec3 pMovement);
}
