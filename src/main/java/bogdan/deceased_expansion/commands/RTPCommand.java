/*
 * Builds a literal command node named rtp and registers it on the given dispatcher.
 */
package bogdan.deceased_expansion.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class RTPCommand {

	public static void register(
		CommandDispatcher<CommandSourceStack> dispatcher
	) {
		LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("rtp");

		dispatcher.register(command);
	}

}
