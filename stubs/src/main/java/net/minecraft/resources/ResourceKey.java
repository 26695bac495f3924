// Stand-in for Minecraft's ResourceKey: only what the mod calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
	public ResourceLocation m_135782_() {
		return location;
	}
}
