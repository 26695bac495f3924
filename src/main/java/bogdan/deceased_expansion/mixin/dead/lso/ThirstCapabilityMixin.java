/*
 * Forces the thirst capability's full-hydration check to report false, whatever level is stored.
 */
package bogdan.deceased_expansion.mixin.dead.lso;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;

@Mixin(value = ThirstCapability.class, remap = false)
public abstract class ThirstCapabilityMixin {
    /**
     * Never reports hydration as full, so drinking is always allowed.
     */
    @ModifyReturnValue(method = "isHydrationLevelAtMax", at = @At("RETURN"))
    private boolean dead$allowExcessiveDrinking(boolean original) {
        // The original result is ignored, so even a level at its maximum reads as not full.
        return false;
    }
}
