/*
 * Takes over the trinket-capability clone handler of the Nameless Trinkets mod so a respawned or
 * cloned player receives the old player's trinket data.
 */
package bogdan.deceased_expansion.mixins.dead.nameless_trinkets;

import com.cozary.nameless_trinkets.capability.NewCapabilities;

import java.util.Objects;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap is off because the target belongs to the mod, so its method names are used exactly as
 * written.
 */
@Mixin(value = NewCapabilities.CapabilityEvents.class, remap = false)
public abstract class CapabilitiesEventsMixin {
    /**
     * Copies the trinkets data of the original player into the clone, reviving the
     * original's capabilities for the copy and invalidating them afterwards.
     */
    @Inject(method = "onPlayerDeath", at = @At("HEAD"), cancellable = true)
    private void dead$invalidateCaps(PlayerEvent.Clone evt, CallbackInfo ci) {
        Player original = evt.getOriginal();
        // The old player's capabilities may already be invalidated at clone time, so reviving them
        // first lets getCapability find its data.
        original.reviveCaps();

        // When the new player lacks the capability, or the original's lookup comes back empty,
        // nothing is copied.
        NewCapabilities.getCapability(evt.getEntity()).ifPresent(newData -> {
            LazyOptional<NewCapabilities.ITrinketsData> capability = NewCapabilities.getCapability(original);
            Objects.requireNonNull(newData);
            capability.ifPresent((originalData) -> newData.copyFrom(originalData));
        });
        // Invalidating again restores the old player's capabilities to their state before this
        // handler ran.
        original.invalidateCaps();
        // Cancelling at HEAD means the mod's own handler body never runs, so this method fully
        // replaces it.
        ci.cancel();
    }
}
