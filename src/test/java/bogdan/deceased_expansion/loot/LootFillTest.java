/*
 * Tests how a loot fill spreads rolled stacks into a container. fill() uses a fresh player's
 * inventory as the container, fills it with seed 42 from a table that yields exactly the given
 * stacks, and returns the non-empty slots. Cases cover an empty roll, splitting one stack across
 * free slots, and the convert-tagged mode that joins equal stacks.
 */
package bogdan.deceased_expansion.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bogdan.deceased_expansion.DeceasedRegistry;
import bogdan.deceased_expansion.Game;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

class LootFillTest {

	private static final Item GEM = new Item(new Item.Properties());
	private static final Item COIN = new Item(new Item.Properties());

	private static List<ItemStack> fill(ItemStack... rolled) {
		Inventory container = new Player(Game.level()).m_150109_();
		new LootTable(List.of(rolled)).m_287188_(container, null, 42L);
		List<ItemStack> filled = new ArrayList<>();
		for (int slot = 0; slot < container.m_6643_(); slot++)
			if (!container.m_8020_(slot).m_41619_())
				filled.add(container.m_8020_(slot));
		return filled;
	}

	@Test
	@Tag("both")
	void aFillThatRollsNothingLeavesAPitySlip() {
		// Both a roll of nothing and a roll of only empty stacks, the empty stack and GEM with
		// count 0, must leave exactly one pity slip.
		for (List<ItemStack> filled : List.of(fill(), fill(ItemStack.f_41583_, new ItemStack(GEM, 0)))) {
			assertEquals(1, filled.size());
			assertEquals(DeceasedRegistry.PITY_SLIP.get(), filled.get(0).m_41720_());
		}
	}

	@Test
	void stacksAreSplitAcrossFreeSlots() {
		// A stack of 8 ends up one item per slot: 8 filled slots, still 8 items in total.
		List<ItemStack> filled = fill(new ItemStack(GEM, 8));
		assertEquals(8, filled.size());
		assertEquals(8, filled.stream().mapToInt(ItemStack::m_41613_).sum());
	}

	@Test
	@Tag("convert")
	void withNoSplitAndMergeEqualStacksAreJoinedNotSplit() {
		// Equal stacks are joined: 40 + 40 GEM = 80, kept as one full stack of 64 plus 16, while
		// the 8 COIN stay one stack; sorting the labels makes the check independent of slot order.
		List<ItemStack> filled = fill(new ItemStack(GEM, 40), new ItemStack(COIN, 8), new ItemStack(GEM, 40));
		assertEquals(List.of("COIN 8", "GEM 16", "GEM 64"), filled.stream()
			.map(stack -> (stack.m_41720_() == GEM ? "GEM " : "COIN ") + stack.m_41613_()).sorted().toList());
	}
}
