/*
 * Menu whose container and slots can be swapped. redoMenu runs the implementers' steps in a fixed
 * order: clear slots, set the container, rebuild its slots, then rebuild the player slots.
 */
package bogdan.deceased_expansion.access;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public interface IMCreatorMenu {

	default void redoMenu(Container container, Inventory playerInventory) {
		dead$clearSlots();
		dead$setContainer(container);
		dead$reInitSlots(container);
		dead$reInitPlayerInventory(playerInventory);
	}

	void dead$reInitPlayerInventory(Inventory playerInventory);

	void dead$clearSlots();

	void dead$reInitSlots(Container container);

	void dead$setContainer(Container container);

	Container dead$getContainer();

}
