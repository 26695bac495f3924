// Stand-in for Minecraft's MutableComponent: a text or translation key with its styles.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	public final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		styles.add(format);
		return this;
	}

	@Override
	public String getString() {
		return text;
	}
}
