// Stand-in for Lootr's MenuBuilder: builds the menu shown for a player's inventory.
package noobanidus.mods.lootr.api;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuBuilder {
	AbstractContainerMenu build(int id, Inventory playerInventory, Container lootrInventory, int rows);
}
