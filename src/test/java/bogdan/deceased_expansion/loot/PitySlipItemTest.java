/*
 * Tests the pity slip item: using it on the server spends one slip and pays out money picked by a
 * random roll, a full inventory drops the payout and messages the player, the client side changes
 * nothing, and the tooltip shows two styled lines. rolling() builds a random source that fixes the
 * roll, and use() starts the game, puts a stack of the given size in the main hand, uses it and
 * returns the resulting stack.
 */
package bogdan.deceased_expansion.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.DeceasedRegistry;
import bogdan.deceased_expansion.Game;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PitySlipItemTest {

	/**
	 * The bounded int always returns roll - 1 whatever the bound, so rolling(10) gives 9, the top
	 * value for a bound of 10; the float always returns 0.
	 */
	private static RandomSource rolling(int roll) {
		return new RandomSource() {
			@Override
			public int m_188503_(int bound) {
				return roll - 1;
			}

			@Override
			public float m_188501_() {
				return 0;
			}
		};
	}

	private static ItemStack use(Player player, int slips) {
		Game.start();
		ItemStack stack = DeceasedRegistry.PITY_SLIP.get().m_7968_();
		stack.m_41764_(slips);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// Returns the stack from the use result so tests can see how many slips remain.
		return stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19095_();
	}

	@Test
	void usingASlipGivesMoneyAndUsesTheSlip() {
		ServerPlayer player = Game.player(Game.level(rolling(9)));
		// A roll of 9 spends one of three slips, leaving 2, and pays plain money into the first
		// slot.
		assertEquals(2, use(player, 3).m_41613_());
		assertSame(ApocalypsenowModItems.MONEY.get(), player.m_150109_().m_8020_(0).m_41720_());
	}

	@Test
	void aRollOfTenGivesAMoneyBlock() {
		ServerPlayer player = Game.player(Game.level(rolling(10)));
		use(player, 1);
		// A roll of 10 pays a money block instead of plain money.
		assertSame(ApocalypsenowModItems.MONEY_BLOCK.get(), player.m_150109_().m_8020_(0).m_41720_());
	}

	@Test
	void aFullInventoryDropsTheMoneyAndSaysSo() {
		ServerPlayer player = Game.player(Game.level(rolling(1)));
		// Filling every slot with a single unstackable item leaves no room, so the slip is still
		// spent (0 left), the money is dropped, and a dark red failure message is sent.
		Item filler = new Item(new Item.Properties().m_41487_(1));
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			player.m_150109_().m_6836_(slot, new ItemStack(filler));
		assertEquals(0, use(player, 1).m_41613_());
		assertSame(ApocalypsenowModItems.MONEY.get(), player.dropped.get(0).m_41720_());
		MutableComponent message = (MutableComponent) player.messages.get(0);
		assertEquals("item.deceased_expansion.pity_slip.use.fail", message.getString());
		assertEquals(EnumSet.of(ChatFormatting.DARK_RED), message.styles);
	}

	@Test
	void onTheClientTheStackIsUntouched() {
		// On a client level the stack keeps its one slip and no money arrives.
		Player player = new Player(new Level(true, rolling(1)));
		assertEquals(1, use(player, 1).m_41613_());
		assertTrue(player.m_150109_().m_8020_(0).m_41619_());
	}

	@Test
	void tooltipDescribesTheSlipThenItsUse() {
		Game.start();
		List<Component> tooltip = new ArrayList<>();
		// The first line is the description in dark gray italics, the second the usage hint in
		// gold.
		DeceasedRegistry.PITY_SLIP.get().m_7373_(ItemStack.f_41583_, null, tooltip, null);
		assertEquals("item.deceased_expansion.pity_slip.desc", tooltip.get(0).getString());
		assertEquals(EnumSet.of(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC), ((MutableComponent) tooltip.get(0)).styles);
		assertEquals("item.deceased_expansion.pity_slip.desc.use", tooltip.get(1).getString());
		assertEquals(EnumSet.of(ChatFormatting.GOLD), ((MutableComponent) tooltip.get(1)).styles);
	}
}
