// Stand-in for Minecraft's Tag: only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_LONG = 4;
	byte TAG_DOUBLE = 6;
	byte TAG_STRING = 8;
	byte TAG_LIST = 9;
	byte TAG_COMPOUND = 10;
	byte TAG_INT_ARRAY = 11;

	byte m_7060_();
}
