// Stand-in for Minecraft's Ticket: only what the mod calls.
package net.minecraft.server.level;

public record Ticket<T>(TicketType<T> m_9428_, int level, T key) {
}
