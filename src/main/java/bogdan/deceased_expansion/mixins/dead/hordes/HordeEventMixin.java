/*
 * Issues a spark profiler command whenever a horde start is attempted, running it through the
 * server's command dispatcher from a command source built around the triggering player.
 */
package bogdan.deceased_expansion.mixins.dead.hordes;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.smileycorp.hordes.hordeevent.capability.HordeEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Auto-start spark profiling on a new horde when a specific flag is set.
 * Enabled via -Ddead.sparkLogHordes=true
 */
@Mixin(value = HordeEvent.class, remap = false)
abstract class HordeEventMixin {

    /**
     * Injected at the head, so it runs on every tryStartEvent call before the original body,
     * whether or not an event then starts.
     */
    @Inject(method = "tryStartEvent", at = @At("HEAD"))
    private void dead$sparkLogHorde(ServerPlayer player, int duration, boolean isCommand, CallbackInfo ci) {
        // Boolean.getBoolean is true only when the property text equals "true", ignoring case, and
        // a null player skips everything.
        if (player != null && Boolean.getBoolean("dead.sparkLogHordes")) {
            MinecraftServer server = player.m_20194_();
            if (server == null) return;
            Commands commands = server.m_129892_();
            // Permission level 4 and a null entity give the source full command rights without
            // tying it to an entity.
            CommandSourceStack commandSourceStack = new CommandSourceStack(player.m_20203_().f_81288_, player.m_20182_(), player.m_20155_(), player.m_284548_(), 4, player.m_5446_().getString(), player.m_5446_(), server, null);
            commands.m_230957_(commandSourceStack, "spark profiler --timeout 300");
        }
    }

}
