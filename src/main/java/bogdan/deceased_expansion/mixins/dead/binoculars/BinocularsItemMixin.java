/*
 * Overwrites the use and release-use methods of the binoculars item. On the side where
 * level.f_46443_ is true (the client branch, per its log text), they start or stop the overlay
 * through IBinocularsProxy. On the other side they broadcast a BinocularsAnimationMessage carrying
 * the player's m_19879_ and true for start or false for stop. Both methods play a sound on both
 * sides. The proxy bodies come from the nested ClientSideMixin, so BinocularsOverlay is referenced
 * only from that class.
 */
package bogdan.deceased_expansion.mixins.dead.binoculars;

import bogdan.deceased_expansion.access.IBinocularsProxy;

import com.keerdm.binocularsmod.client.BinocularsOverlay;
import com.keerdm.binocularsmod.item.BinocularsItem;
import com.keerdm.binocularsmod.network.ModNetworking;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BinocularsItem.class)
public abstract class BinocularsItemMixin implements IBinocularsProxy {

    @Shadow(remap = false) @Final
    private static Logger LOGGER;

    /**
     * On release, the client stops the overlay, and the server broadcasts the stop message only
     * when the user is a Player. The sound plays on both sides for a Player.
     */
    @Overwrite
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        LOGGER.debug("releaseUsing called. TimeLeft: {}", timeLeft);
        if (level.f_46443_) {
            dead$stopUsingBinoculars();
        }
        if (entity instanceof Player player) {
            if (!level.f_46443_) {
                ModNetworking.sendToAll(new ModNetworking.BinocularsAnimationMessage(
                        player.m_19879_(),
                        false,
                        1.0f
                ));
            }
            // Play sound when stopping use
            player.m_5496_(
                    SoundEvents.f_144232_,
                    0.5f,
                    1.0f + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4f
            );
        }
    }

    /**
     * On use, the start sound plays first. The side branch then runs, and m_6672_(hand) is called
     * for every call, after that branch. The held stack is returned through m_19096_.
     */
    @Overwrite
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        LOGGER.debug("BinocularsItem use() called. Hand: {}, Player: {}", hand, player.m_7755_().getString());
        LOGGER.debug("Current item usage state: {}", player.m_6117_());

        // Play sound when starting use
        player.m_5496_(
                SoundEvents.f_144231_,
                0.5f,
                1.0f + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4f
        );

        if (level.f_46443_) {
            LOGGER.debug("Starting binoculars use on client");
            dead$startUsingBinoculars();
        } else {
            LOGGER.debug("Sending network message from server");
            ModNetworking.sendToAll(new ModNetworking.BinocularsAnimationMessage(
                    player.m_19879_(),
                    true,
                    1.0f
            ));
        }

        player.m_6672_(hand);

        return InteractionResultHolder.m_19096_(itemstack);
    }

	/**
	 * A separate mixin on the same target, so calls to the client-only overlay class are linked
	 * only where this nested mixin is applied.
	 */
	@Mixin(BinocularsItem.class)
    private static class ClientSideMixin implements IBinocularsProxy {

        @Override
        public void dead$stopUsingBinoculars() {
            BinocularsOverlay.stopUsingBinoculars();
        }

        @Override
        public void dead$startUsingBinoculars() {
            BinocularsOverlay.startUsingBinoculars();
        }

    }

}
