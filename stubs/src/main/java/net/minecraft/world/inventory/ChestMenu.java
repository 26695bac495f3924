// Stand-in for Minecraft's ChestMenu: the container's rows, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;

	/**
	 * Unlike Minecraft, the container's size is not checked against the row count.
	 */
	public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
		super(type, id);
		this.container = container;
		container.m_5856_(inventory.f_35978_);
		for (int i = 0; i < rows * 9; i++)
			m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for (int i = 9; i < 36; i++)
			m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, 103 + (rows - 4) * 18 + i / 9 * 18));
		for (int i = 0; i < 9; i++)
			m_38897_(new Slot(inventory, i, 8 + i * 18, 161 + (rows - 4) * 18));
	}

	public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
		return new ChestMenu(MenuType.f_39959_, id, inventory, container, 3);
	}

	public Container m_39261_() {
		return container;
	}

	@Override
	public void m_6877_(Player player) {
		container.m_5785_(player);
	}
}
