package bogdan.deceased_expansion.mixin.dead.lso;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import sfiomn.legendarysurvivaloverhaul.client.render.RenderHealthGui;

/**
 * Remapping is off because the target class and its helper belong to the survival mod.
 */
@Mixin(value = RenderHealthGui.class, remap = false)
public abstract class RenderHealthGuiMixin {
    /**
     * Always treats the health bar as overflowing, so it is drawn in its compact form.
     */
    @ModifyExpressionValue(method = "drawHealthBar", at = @At(value = "INVOKE", target = "Lsfiomn/legendarysurvivaloverhaul/common/integration/overflowingbars/OverflowingBarsUtil;isHealthBarOverflowing()Z"))
    private static boolean dead$healthBarCompact(boolean original) {
        // The overflow check is still called, and only its result is replaced.
        return true;
    }
}
