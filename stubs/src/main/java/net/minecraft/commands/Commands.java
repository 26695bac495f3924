// Stand-in for Minecraft's Commands: keeps each command it is asked to perform, with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
	public final List<Performed> performed = new ArrayList<>();

	public record Performed(CommandSourceStack source, String command) {
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public void m_230957_(CommandSourceStack source, String command) {
		performed.add(new Performed(source, command));
	}
}
