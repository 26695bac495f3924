// Stand-in helper: the menu that the MCreator mods' storage menus share: the block's slots, then the player's.
package standin;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class ContainerMenu extends AbstractContainerMenu {
	private final Container container;

	/**
	 * With a null menu type, getType throws, unlike a registered menu.
	 */
	public ContainerMenu(int id, Inventory inventory, Container container) {
		super(null, id);
		this.container = container;
		container.m_5856_(inventory.f_35978_);
		for (int i = 0; i < container.m_6643_(); i++)
			m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for (int i = 0; i < 36; i++)
			m_38897_(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, 84 + i / 9 * 18));
	}

	@Override
	public void m_6877_(Player player) {
		container.m_5785_(player);
	}
}
