// Stand-in for Create Stuff & Additions' PortableDrillItem: a drill that takes fuel and water from stacks put on it.
package net.mcreator.createstuffadditions.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PortableDrillItem extends Item {
	public PortableDrillItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public boolean m_142305_(ItemStack tool, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		return false;
	}

	@Override
	public boolean m_8120_(ItemStack stack) {
		return false;
	}

	protected void playSound(Player entity, SoundEvent soundEvent) {
		if (soundEvent != null)
			entity.m_5496_(soundEvent, 1, 1);
	}
}
