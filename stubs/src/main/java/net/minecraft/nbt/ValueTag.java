// Stand-in for Minecraft's string, long, double and int-array tags: one value of a tag type.
package net.minecraft.nbt;

record ValueTag(byte m_7060_, Object value) implements Tag {
}
