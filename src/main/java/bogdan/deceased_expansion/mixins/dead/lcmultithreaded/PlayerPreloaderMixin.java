/*
 * Hooks the lambda that PlayerPreloader's tick runs, just before it asks a level for its players.
 * When that list is empty, it asks AsyncManager to clean up old entries around a coordinate for
 * that level. The level comes from the lambda's local variable named level, captured through
 * MixinExtras.
 */
package bogdan.deceased_expansion.mixins.dead.lcmultithreaded;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.admany.lcmultithreaded.config.MultithreadingConfig;
import org.admany.lcmultithreaded.core.AsyncManager;
import org.admany.lcmultithreaded.core.PlayerPreloader;
import org.admany.lcmultithreaded.util.ChunkCoord;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Remapping is off for this mod's class, but the injection point turns it back on because its
 * target is a Minecraft method.
 */
@Mixin(value = PlayerPreloader.class, remap = false)
public abstract class PlayerPreloaderMixin {
    /**
     * Cleans up old preloaded entries for a level once no players are left in it.
     */
    @Inject(method = "lambda$tick$3", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;players()Ljava/util/List;", remap = true))
    private static void dead$removeOld(MinecraftServer server, CallbackInfo ci, @Local(name = "level") ServerLevel level) {
        // Runs on every call of the lambda, but the cleanup fires only when this list is empty, so
        // levels that have players are left alone.
        if (level.m_6907_().isEmpty()) {
            // Builds the coordinate from a string key taken from the level plus chunk 0,0. The
            // radius is two beyond the precompute radius, so a radius of 8 becomes 10.
            AsyncManager.cleanupOldEntries(
                    new ChunkCoord(level.m_220362_().m_135782_().toString(), 0, 0),
                    MultithreadingConfig.PRECOMPUTE_RADIUS + 2
            );
        }
    }
}
