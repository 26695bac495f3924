/*
 * Checks what starting the mod leaves behind: the pity slip in the item registry, and an rtp
 * command that depends on a system property.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import bogdan.deceased_expansion.content.items.PitySlipItem;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void constructingTheModRegistersThePitySlip() {
		Game.start();
		assertInstanceOf(PitySlipItem.class, DeceasedRegistry.PITY_SLIP.get());
		// Holds only if DeceasedMain.MODID is deceased_expansion, since that is the namespace the
		// item is looked up under.
		assertSame(DeceasedRegistry.PITY_SLIP.get(), ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("deceased_expansion:pity_slip")));
	}

	@Test
	void rtpIsRegisteredOnlyWithItsProperty() {
		Game.start();
		assertNull(registerCommands().getChild("rtp"));
		// The property counts when commands are registered, not at startup, so the same started
		// game yields a different tree. Clearing it in finally keeps it from reaching other tests.
		System.setProperty("dead.rtp", "true");
		try {
			assertNotNull(registerCommands().getChild("rtp"));
		} finally {
			System.clearProperty("dead.rtp");
		}
	}

	private static CommandNode<CommandSourceStack> registerCommands() {
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		// Each call uses a fresh dispatcher, so nodes from an earlier call never carry over.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, null));
		return dispatcher.getRoot();
	}
}
