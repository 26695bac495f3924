// Stand-in for Create Central Kitchen's BlazeStoveBlockEntity: an inventory it drops when broken.
package plus.dragons.createcentralkitchen.content.contraptions.blazeStove;

import com.simibubi.create.foundation.blockEntity.SyncedBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import vectorwing.farmersdelight.common.utility.ItemUtils;

public class BlazeStoveBlockEntity extends SyncedBlockEntity {
	private final ItemStackHandler inventory = new ItemStackHandler(4);

	public BlazeStoveBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	public ItemStackHandler getInventory() {
		return inventory;
	}

	public void dropAll() {
		ItemUtils.dropItems(m_58904_(), m_58899_(), inventory);
		notifyUpdate();
	}
}
