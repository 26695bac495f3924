// Stand-in for Minecraft's ContainerHelper: writes and reads a container's items under "Items".
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerHelper {
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
		ListTag list = new ListTag();
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (stack.m_41619_())
				continue;
			CompoundTag entry = new CompoundTag();
			entry.m_128356_("Slot", slot);
			// Writes no item tag, unlike Minecraft, which also stores the stack's tag in each
			// entry.
			entry.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
			entry.m_128356_("Count", stack.m_41613_());
			list.add(entry);
		}
		tag.m_128365_("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		for (Tag element : tag.m_128437_("Items", Tag.TAG_COMPOUND)) {
			CompoundTag entry = (CompoundTag) element;
			int slot = (int) entry.m_128454_("Slot");
			var item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(entry.m_128461_("id")));
			// Unlike Minecraft, a negative slot is not skipped.
			if (slot < items.size())
				items.set(slot, new ItemStack(item == null ? Items.f_41852_ : item, (int) entry.m_128454_("Count")));
		}
	}
}
