// Stand-in for Immersive Engineering's SlotwiseItemHandler: only what the mod calls.
package blusunrize.immersiveengineering.common.util.inventory;

import net.minecraftforge.items.ItemStackHandler;

public class SlotwiseItemHandler extends ItemStackHandler {
	public SlotwiseItemHandler(int size) {
		super(size);
	}
}
