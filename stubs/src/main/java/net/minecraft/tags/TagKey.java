// Stand-in for Minecraft's TagKey: only what the mod calls.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
