// Stand-in for Minecraft's RandomizableContainerBlockEntity: loot table, items, save and load as Minecraft keeps them.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	protected ResourceLocation f_59605_;
	protected long f_59606_;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract NonNullList<ItemStack> m_7086_();

	protected abstract void m_6520_(NonNullList<ItemStack> items);

	protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

	protected boolean m_59631_(CompoundTag tag) {
		if (tag.m_128425_("LootTable", Tag.TAG_STRING)) {
			f_59605_ = ResourceLocation.parse(tag.m_128461_("LootTable"));
			f_59606_ = tag.m_128454_("LootTableSeed");
			return true;
		}
		return false;
	}

	protected boolean m_59634_(CompoundTag tag) {
		if (f_59605_ == null)
			return false;
		tag.m_128359_("LootTable", f_59605_.toString());
		if (f_59606_ != 0L)
			tag.m_128356_("LootTableSeed", f_59606_);
		return true;
	}

	@Override
	public void load(CompoundTag tag) {
		super.load(tag);
		m_6520_(NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_));
		if (!m_59631_(tag))
			ContainerHelper.m_18980_(tag, m_7086_());
	}

	@Override
	protected void saveAdditional(CompoundTag tag) {
		super.saveAdditional(tag);
		if (!m_59634_(tag))
			ContainerHelper.m_18973_(tag, m_7086_());
	}

	public void unpackLootTable(Player player) {
		// Minecraft also fires the generate-loot advancement trigger for server players here.
		if (f_59605_ != null && f_58857_.m_7654_() != null) {
			LootTable table = f_58857_.m_7654_().m_278653_().m_278676_(f_59605_);
			f_59605_ = null;
			LootParams.Builder builder = new LootParams.Builder((ServerLevel) f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
			if (player != null)
				builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
			table.m_287188_(this, builder.m_287235_(LootContextParamSets.f_81411_), f_59606_);
		}
	}

	public void setLootTable(ResourceLocation table, long seed) {
		f_59605_ = table;
		f_59606_ = seed;
	}

	/**
	 * Minecraft returns null when the lock key is missing or a spectator meets unrolled loot; this
	 * stub always builds the menu.
	 */
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		unpackLootTable(player);
		return m_6555_(id, inventory);
	}

	@Override
	public ItemStack m_8020_(int slot) {
		unpackLootTable(null);
		return m_7086_().get(slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// Minecraft also trims the stack to the maximum stack size and marks the entity changed
		// here.
		unpackLootTable(null);
		m_7086_().set(slot, stack);
	}
}
