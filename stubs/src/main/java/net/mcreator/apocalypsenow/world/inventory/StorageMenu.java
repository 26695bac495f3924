// Stand-in for apocalypsenow's storage menus: the block's slots, then the player's.
package net.mcreator.apocalypsenow.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

import standin.ContainerMenu;

public class StorageMenu extends ContainerMenu {
	public StorageMenu(int id, Inventory inventory, Container container) {
		super(id, inventory, container);
	}
}
