// Stand-in for Minecraft's ChestBlockEntity: 27 slots, a chest menu and an openers counter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import standin.ChestMenuCounter;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
	private final ContainerOpenersCounter f_155324_;

	protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		f_155324_ = new ChestMenuCounter(this);
	}

	@Override
	public int m_6643_() {
		return 27;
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
		if (!f_58859_ && !player.m_5833_())
			f_155324_.m_155452_(player, f_58857_, f_58858_, m_58900_());
	}

	@Override
	public void m_5785_(Player player) {
		if (!f_58859_ && !player.m_5833_())
			f_155324_.m_155468_(player, f_58857_, f_58858_, m_58900_());
	}
}
