// Stand-in for Minecraft's AbstractContainerMenu: its slots and their last known stacks.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final NonNullList<ItemStack> lastSlots = NonNullList.m_122779_();
	private final NonNullList<ItemStack> remoteSlots = NonNullList.m_122779_();

	/**
	 * Ignores the type and id, which Minecraft keeps for the menu.
	 */
	protected AbstractContainerMenu(MenuType<?> type, int id) {
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		lastSlots.add(ItemStack.f_41583_);
		remoteSlots.add(ItemStack.f_41583_);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public void m_6877_(Player player) {
	}
}
