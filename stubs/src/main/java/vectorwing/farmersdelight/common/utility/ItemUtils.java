// Stand-in for Farmer's Delight's ItemUtils: only what the mod calls.
package vectorwing.farmersdelight.common.utility;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;

public class ItemUtils {
	public static boolean doesInventoryHaveItems(IItemHandler inventory) {
		for (int slot = 0; slot < inventory.getSlots(); slot++)
			if (!inventory.getStackInSlot(slot).m_41619_())
				return true;
		return false;
	}

	/**
	 * Drops copies and leaves the slots filled, while Farmer's Delight drops the stacks themselves
	 * and empties the slots.
	 */
	public static void dropItems(Level level, BlockPos pos, IItemHandler inventory) {
		for (int slot = 0; slot < inventory.getSlots(); slot++) {
			ItemStack stack = inventory.getStackInSlot(slot);
			if (!stack.m_41619_())
				level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack.m_41777_()));
		}
	}
}
