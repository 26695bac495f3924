// Stand-in for Minecraft's Player: inventory, open menu, and what the player was shown, dropped and heard.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu f_36096_;
	private int containerCounter;
	private GameType gameMode = GameType.SURVIVAL;
	public final List<Component> messages = new ArrayList<>();
	public final List<ItemStack> dropped = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();

	public Player(Level level) {
		super(null, level);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_143403_(GameType gameMode) {
		this.gameMode = gameMode;
	}

	@Override
	public boolean m_5833_() {
		return gameMode == GameType.SPECTATOR;
	}

	public float m_36336_() {
		return 0;
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
	}

	public void m_7197_(ItemStack stack, boolean randomly, boolean thrower) {
		// Only records the stack; no item entity is spawned, unlike Minecraft.
		dropped.add(stack);
	}

	/**
	 * Only adds the sound to the list; nothing plays.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public void m_5893_(MenuProvider provider) {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		f_36096_ = provider.m_7208_(++containerCounter, inventory, this);
	}
}
