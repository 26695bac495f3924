/*
 * Targets ServerGamePacketListenerImpl with an empty mixin, so it adds nothing.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerGamePacketListenerImpl.class)
abstract class ServerGamePacketListenerImplMixin {
}
