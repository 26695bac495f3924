// Stand-in for Minecraft's Holder: only what the mod calls.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
	boolean m_203656_(TagKey<T> tag);
}
