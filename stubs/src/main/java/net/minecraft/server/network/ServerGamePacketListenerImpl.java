// Stand-in for Minecraft's ServerGamePacketListenerImpl: only what the mod calls.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}
