/*
 * Debug aid for repeated disconnect handling. When the JVM property dead.debug.doubleDisconnect is
 * true and the channel is already closed, it logs a call stack at the head of handleDisconnection,
 * marked TWICE when f_129473_ is already set.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft;

import bogdan.deceased_expansion.DeceasedMain;

import io.netty.channel.Channel;

import net.minecraft.network.Connection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Connection.class)
public class ConnectionMixin {
    /**
     * Shadowed so the hook can read Connection's own fields; it never writes them.
     */
    @Shadow private Channel f_129468_;
    @Shadow private boolean f_129473_;

    @Inject(method = "handleDisconnection", at = @At("HEAD"))
    private void dead$debugDoubleDisconnect(CallbackInfo ci) {
        // Only active when the debug system property is set
        if (!Boolean.getBoolean("dead.debug.doubleDisconnect"))
            return;
        // Only log once the channel is already closed
        if (f_129468_ != null && !f_129468_.isOpen()) {
            // Throwing and catching a Throwable captures the current call stack, which is attached
            // as the cause to show who called handleDisconnection.
            try {
                throw new Throwable("handleDisconnection() debug logging");
            } catch (Throwable t) {
                DeceasedMain.LOGGER.atDebug()
                        .setMessage("handleDisconnection() called" + (f_129473_ ? " TWICE " : " ") + "for " + "Connection@" + Integer.toHexString(hashCode()))
                        .setCause(t)
                        .log();
            }
        }
    }
}
