/*
 * Stops chunk tickets from being added where no player is near. At the head of addTicket, a ticket
 * whose type passes dead$isTicketTypeAllowed goes through. Otherwise the hook finds the
 * ServerLevel whose chunk cache owns this DistanceManager, asks that level for the nearest player
 * around the chunk, and cancels the add when it gets none. If no server is running or no level
 * owns this manager, the ticket is added as usual.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.content.minecraft.AllowedTicketTypesConfig;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.DistanceManager;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.Ticket;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DistanceManager.class)
abstract class DistanceManagerMixin {

    /**
     * Search distance passed to m_45924_ for every ticket that is not of an allowed type.
     */
    @Unique
    private static final double dead$nearest_player_radius = 256.0;

    @Inject(method = "addTicket(JLnet/minecraft/server/level/Ticket;)V", at = @At("HEAD"), cancellable = true)
    private void dead$blockTicketIfNoPlayerNearby(long chunkPos, Ticket<?> ticket, CallbackInfo ci) {
        TicketType<?> type = ticket.m_9428_();
        if (dead$isTicketTypeAllowed(type))
            return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null)
            return;

        // Scans the levels to find the one whose chunk cache holds this manager, because the
        // player lookup needs that level.
        for (ServerLevel level : server.m_129785_()) {
            ServerChunkCache chunkSource = level.m_7726_();
            DistanceManager distanceManager = ((ServerChunkCacheAccess) chunkSource).dead$getDistanceManager();

            // Identity check; the cast to Object lets the mixin class be compared with a
            // DistanceManager.
            if (distanceManager == (Object) this) {
                // The packed long is unpacked into chunk coordinates, and the search centre uses
                // height 0.
                ChunkPos actualPos = new ChunkPos(chunkPos);
                Player nearestPlayer = level.m_45924_(actualPos.m_151390_(), 0, actualPos.m_151393_(),
                        dead$nearest_player_radius, false);
                if (nearestPlayer == null) {
                    DeceasedMain.LOGGER.debug("[ChunkTickets] Blocked ticket: {} at {}", type, actualPos);
                    ci.cancel();
                }
                // Once the owning level is found the loop stops, whether or not the ticket was
                // cancelled.
                return;
            }
        }
    }

    @Unique
    private static boolean dead$isTicketTypeAllowed(TicketType<?> ticketType) {
        // These six types are allowed without consulting the config.
        if (ticketType == TicketType.f_9444_ ||
                ticketType == TicketType.f_9447_ ||
                ticketType == TicketType.f_9448_ ||
                ticketType == TicketType.f_9442_ ||
                ticketType == TicketType.f_9449_ ||
                ticketType == TicketType.f_9443_) {
            return true;
        }

        // Otherwise the lowercased type name is matched by substring against each config entry.
        // Entries are not lowercased, so an entry with uppercase letters never matches; for
        // example, a name "MyType" becomes "mytype" and an entry "type" allows it.
        String typeName = ticketType.toString().toLowerCase();
        for (String allowed : AllowedTicketTypesConfig.allowedTypeSubstrings) {
            if (typeName.contains(allowed)) return true;
        }
        // No match leaves the ticket subject to the nearest-player check.
        return false;
    }
}
