// Stand-in for Minecraft's CompoundTag: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/**
	 * Type 99 matches no tag in this stub; Minecraft treats it as any numeric type.
	 */
	public boolean m_128425_(String key, int type) {
		Tag tag = tags.get(key);
		return tag != null && tag.m_7060_() == type;
	}

	public Tag m_128365_(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, new ValueTag(TAG_STRING, value));
	}

	public void m_128356_(String key, long value) {
		tags.put(key, new ValueTag(TAG_LONG, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new ValueTag(TAG_DOUBLE, value));
	}

	public void m_128362_(String key, UUID value) {
		tags.put(key, NbtUtils.m_129226_(value));
	}

	public String m_128461_(String key) {
		return m_128425_(key, TAG_STRING) ? (String) ((ValueTag) tags.get(key)).value() : "";
	}

	public long m_128454_(String key) {
		return m_128425_(key, TAG_LONG) ? (Long) ((ValueTag) tags.get(key)).value() : 0L;
	}

	public double m_128459_(String key) {
		return m_128425_(key, TAG_DOUBLE) ? (Double) ((ValueTag) tags.get(key)).value() : 0d;
	}

	/**
	 * Minecraft also needs exactly four ints here; this stub checks the type alone.
	 */
	public boolean m_128403_(String key) {
		return m_128425_(key, TAG_INT_ARRAY);
	}

	public UUID m_128342_(String key) {
		return NbtUtils.m_129233_(tags.get(key));
	}

	public CompoundTag m_128469_(String key) {
		return m_128425_(key, TAG_COMPOUND) ? (CompoundTag) tags.get(key) : new CompoundTag();
	}

	public ListTag m_128437_(String key, int elementType) {
		if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == elementType))
			return list;
		return new ListTag();
	}
}
