// Stand-in for Forge's Capability: only what the mod calls.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
