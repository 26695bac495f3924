// Stand-in for Lootr's SpecialChestInventory: one player's own inventory of a loot container.
package noobanidus.mods.lootr.data;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import noobanidus.mods.lootr.api.MenuBuilder;
import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;

public class SpecialChestInventory implements Container, MenuProvider {
	private final UUID tileId;
	private final BlockPos pos;
	private final NonNullList<ItemStack> items;
	private MenuBuilder menuBuilder;

	public SpecialChestInventory(UUID tileId, BlockPos pos, int size) {
		this.tileId = tileId;
		this.pos = pos;
		this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	public void setMenuBuilder(MenuBuilder menuBuilder) {
		this.menuBuilder = menuBuilder;
	}

	public UUID getTileId() {
		return tileId;
	}

	public ILootBlockEntity getBlockEntity(Level level) {
		return level.m_7702_(pos) instanceof ILootBlockEntity tile ? tile : null;
	}

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		return menuBuilder != null ? menuBuilder.build(id, inventory, this, items.size() / 9) : ChestMenu.m_39237_(id, inventory, this);
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return items.get(slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	@Override
	public void m_5856_(Player player) {
		if (player.m_9236_().m_7702_(pos) instanceof Container container)
			container.m_5856_(player);
	}

	@Override
	public void m_5785_(Player player) {
		if (player.m_9236_().m_7702_(pos) instanceof Container container)
			container.m_5785_(player);
	}
}
