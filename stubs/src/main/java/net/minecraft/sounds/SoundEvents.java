// Stand-in for Minecraft's SoundEvents: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_144231_ = new SoundEvent(ResourceLocation.parse("item.spyglass.use"));
	public static final SoundEvent f_144232_ = new SoundEvent(ResourceLocation.parse("item.spyglass.stop_using"));
}
