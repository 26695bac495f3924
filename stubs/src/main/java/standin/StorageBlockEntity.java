// Stand-in helper: the storage block entity that the other mods' container stand-ins share (27 slots, a chest menu).
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class StorageBlockEntity extends RandomizableContainerBlockEntity {
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

	protected StorageBlockEntity(BlockPos pos, BlockState state) {
		super(null, pos, state);
	}

	/**
	 * Gives null unless a subclass supplies a counter, so opening and closing then go uncounted,
	 * unlike a vanilla chest.
	 */
	protected ContainerOpenersCounter counter() {
		return null;
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return items;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> items) {
		this.items = items;
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return ChestMenu.m_39237_(id, inventory, this);
	}

	@Override
	public void m_5856_(Player player) {
		if (counter() != null && !f_58859_ && !player.m_5833_())
			counter().m_155452_(player, f_58857_, f_58858_, m_58900_());
	}

	@Override
	public void m_5785_(Player player) {
		if (counter() != null && !f_58859_ && !player.m_5833_())
			counter().m_155468_(player, f_58857_, f_58858_, m_58900_());
	}
}
