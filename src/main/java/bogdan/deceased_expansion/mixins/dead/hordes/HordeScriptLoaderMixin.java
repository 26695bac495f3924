/*
 * Wraps each HordesLogger.logInfo call inside an applyScripts lambda, and passes the message on
 * only when the noLog property is not set.
 */
package bogdan.deceased_expansion.mixins.dead.hordes;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.smileycorp.hordes.hordeevent.data.HordeScriptLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Disable Hordes' log spam when applying scripts
 * Enabled via -Ddead.hordes.noLog=true
 */
@Mixin(value = HordeScriptLoader.class, remap = false)
abstract class HordeScriptLoaderMixin {

    @WrapOperation(method="lambda$applyScripts$3", at = @At(value = "INVOKE", target = "Lnet/smileycorp/hordes/common/HordesLogger;logInfo(Ljava/lang/Object;)V"))
    private static void dead$reduceLogSpam(Object message, Operation<Void> original) {
        // The property is read on every call, so changing it at runtime takes effect, and any
        // value other than "true", ignoring case, keeps logging.
        if(!Boolean.getBoolean("dead.hordes.noLog")) {
            original.call(message);
        }
    }

}
