// Stand-in for Minecraft's LootTable: rolls the stacks it holds and puts them into a container's empty slots.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	public static final LootTable f_79105_ = new LootTable(List.of());

	private final List<ItemStack> stacks;

	public LootTable(List<ItemStack> stacks) {
		this.stacks = stacks;
	}

	public void m_287188_(Container container, LootParams params, long seed) {
		RandomSource random = RandomSource.m_216335_(seed);
		ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
		// Copies fixed stacks where Minecraft rolls pools; the seed only drives shuffling.
		for (ItemStack stack : stacks)
			rolled.add(stack.m_41777_());
		List<Integer> emptySlots = new ArrayList<>();
		for (int slot = 0; slot < container.m_6643_(); slot++)
			if (container.m_8020_(slot).m_41619_())
				emptySlots.add(slot);
		Util.m_214673_(emptySlots, random);
		shuffleAndSplitItems(rolled, emptySlots.size(), random);
		for (ItemStack stack : rolled) {
			if (emptySlots.isEmpty())
				return;
			container.m_6836_(emptySlots.remove(emptySlots.size() - 1), stack);
		}
	}

	private void shuffleAndSplitItems(ObjectArrayList<ItemStack> stacks, int emptySlotsCount, RandomSource random) {
		stacks.removeIf(ItemStack::m_41619_);
		while (stacks.size() < emptySlotsCount) {
			// Minecraft splits a randomly chosen stack by a random amount, not the largest in
			// half.
			ItemStack largest = stacks.stream().max((a, b) -> a.m_41613_() - b.m_41613_()).orElse(ItemStack.f_41583_);
			if (largest.m_41613_() < 2)
				break;
			stacks.add(largest.m_41620_(largest.m_41613_() / 2));
		}
		Util.m_214673_(stacks, random);
	}
}
