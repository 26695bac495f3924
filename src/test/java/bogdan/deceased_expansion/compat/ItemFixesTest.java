/*
 * Checks patched item behaviour from several mods: the survival health bar and hydration, coat
 * removal, the money pile value, the portable drill's fuel, water and enchantability, and thrown
 * weapons. The drill tests all go through insert, which calls the tool item's m_142305_ with a
 * SECONDARY click on player inventory slot 0 and collects every stack passed to its callback in
 * carried. The drill's capacity is set through MapVariables.gadgetCapacity on the player's level.
 */
package bogdan.deceased_expansion.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;

import com.dainxt.weaponthrow.config.WeaponThrowConfig;
import com.dainxt.weaponthrow.enchantment.ReturnEnchantment;
import com.dainxt.weaponthrow.projectile.WeaponThrowEntity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.mcreator.apocalypsenow.procedures.MoneyPropertyValueProviderProcedure;
import net.mcreator.createstuffadditions.item.PortableDrillItem;
import net.mcreator.createstuffadditions.network.CreateSaModVariables.MapVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import sfiomn.legendarysurvivaloverhaul.client.render.RenderHealthGui;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;
import sfiomn.legendarysurvivaloverhaul.common.recipe.RemoveCoatRecipe;
import sfiomn.legendarysurvivaloverhaul.registry.ItemRegistry;

class ItemFixesTest {

	@Test
	void healthBarIsCompactAndHydrationNeverAtMax() {
		GuiGraphics graphics = new GuiGraphics();
		RenderHealthGui.drawHealthBar(graphics);
		assertEquals(List.of("compact health"), graphics.drawn);
		ThirstCapability thirst = new ThirstCapability();
		// A hydration level of 20 must still not count as at max.
		thirst.setHydrationLevel(20);
		assertFalse(thirst.isHydrationLevelAtMax());
	}

	@Test
	void removingACoatGivesTheCoatBack() {
		Game.start();
		ItemStack coated = new ItemStack(new ArmorItem(new Item.Properties()));
		// The ArmorCoat tag names the coat to hand back. With heating_2, the first remaining stack
		// must be ItemRegistry.HEATING_COAT_2's item.
		coated.m_41784_().m_128359_("ArmorCoat", "heating_2");
		ItemStack shears = new ItemStack(new DiggerItem(new Item.Properties()));
		List<ItemStack> grid = List.of(coated, new ItemStack(new ArmorItem(new Item.Properties())), shears, ItemStack.f_41583_);
		// The container answers with grid's size and entries and ignores writes, so the recipe
		// sees the four stacks exactly as listed.
		NonNullList<ItemStack> remaining = new RemoveCoatRecipe().getRemainingItems(new CraftingContainer() {
			@Override
			public int m_6643_() {
				return grid.size();
			}

			@Override
			public ItemStack m_8020_(int slot) {
				return grid.get(slot);
			}

			@Override
			public void m_6836_(int slot, ItemStack stack) {
			}
		});
		assertSame(ItemRegistry.HEATING_COAT_2.get(), remaining.get(0).m_41720_());
		// The uncoated armour leaves nothing behind, while the shears come back as the same item.
		assertTrue(remaining.get(1).m_41619_());
		assertSame(shears.m_41720_(), remaining.get(2).m_41720_());
	}

	@Test
	void moneyShowsAsAPileFromSixteen() {
		Game.start();
		// The cut is at 16: a stack of 16 gives 1, and one fewer gives 0.
		assertEquals(1, MoneyPropertyValueProviderProcedure.execute(new ItemStack(ApocalypsenowModItems.MONEY.get(), 16)));
		assertEquals(0, MoneyPropertyValueProviderProcedure.execute(new ItemStack(ApocalypsenowModItems.MONEY.get(), 15)));
	}

	@Test
	void drillTakesFuelUpToTheWorldsCapacity() {
		ServerPlayer player = Game.player(Game.level());
		MapVariables.get(player.m_9236_()).gadgetCapacity = 20;
		ItemStack tool = new ItemStack(new PortableDrillItem()), coal = new ItemStack(Items.f_42413_, 5);
		List<ItemStack> carried = new ArrayList<>();
		// Each plain insert takes one item. At 8 fuel per item, the amount the ctrl test shows,
		// fuel reaches 8 and 16, and the third item is capped at 20. The fourth insert is refused,
		// leaving 5 - 3 = 2.
		for (int i = 0; i < 3; i++)
			assertTrue(insert(tool, coal, player, carried));
		assertEquals(20, tool.m_41783_().m_128459_("tagFuel"));
		assertFalse(insert(tool, coal, player, carried));
		assertEquals(2, coal.m_41613_());
		ItemStack lava = new ItemStack(Items.f_42448_), other = new ItemStack(new PortableDrillItem());
		// A fresh drill takes the whole lava stack, filling up to 20, and hands back an f_42446_
		// stack through carried.
		assertTrue(insert(other, lava, player, carried));
		assertEquals(20, other.m_41783_().m_128459_("tagFuel"));
		assertTrue(lava.m_41619_());
		assertSame(Items.f_42446_, carried.get(0).m_41720_());
	}

	@Test
	void drillTakesWaterAndGivesTheContainersBack() {
		ServerPlayer player = Game.player(Game.level());
		MapVariables.get(player.m_9236_()).gadgetCapacity = 1000;
		ItemStack tool = new ItemStack(new PortableDrillItem()), potions = new ItemStack(Items.f_42589_, 2);
		List<ItemStack> carried = new ArrayList<>();
		assertTrue(insert(tool, new ItemStack(Items.f_42447_), player, carried));
		assertTrue(insert(tool, potions, player, carried));
		assertTrue(insert(tool, new ItemStack(Items.f_41903_), player, carried));
		// 175 in total over the three inserts. The ctrl test shows each potion is worth 25, so the
		// other two items account for 150.
		assertEquals(175, tool.m_41783_().m_128459_("tagWater"));
		assertEquals(List.of(Items.f_42446_, Items.f_41902_), carried.stream().map(ItemStack::m_41720_).toList());
		// A plain insert takes only one potion, and its f_42590_ container lands in inventory slot
		// 0 rather than in carried.
		assertSame(Items.f_42590_, player.m_150109_().m_8020_(0).m_41720_());
		assertEquals(1, potions.m_41613_());
	}

	@Test
	void ctrlPutsTheWholeStackIntoTheDrillOnTheClient() {
		Player player = new Player(new Level(true, RandomSource.m_216335_(1)));
		ItemStack tool = new ItemStack(new PortableDrillItem()), coal = new ItemStack(Items.f_42413_, 3);
		ItemStack potions = new ItemStack(Items.f_42589_, 2);
		List<ItemStack> carried = new ArrayList<>();
		// controlDown is static, so it is reset in finally. While it is on, a whole stack goes in
		// at once.
		Screen.controlDown = true;
		try {
			assertTrue(insert(tool, coal, player, carried));
			assertTrue(insert(tool, potions, player, carried));
		} finally {
			Screen.controlDown = false;
		}
		// Three items give 24 fuel (8 each) and two potions give 50 water (25 each). Both stacks
		// end empty, and the two containers come back as a single stack of 2.
		assertEquals(24, tool.m_41783_().m_128459_("tagFuel"));
		assertEquals(50, tool.m_41783_().m_128459_("tagWater"));
		assertTrue(coal.m_41619_() && potions.m_41619_());
		assertSame(Items.f_42590_, carried.get(0).m_41720_());
		assertEquals(2, carried.get(0).m_41613_());
	}

	@Test
	void ctrlOnTheIntegratedServerInsertsOnlyWhatFits() {
		ServerPlayer player = Game.player(Game.level());
		MapVariables.get(player.m_9236_()).gadgetCapacity = 100;
		ItemStack tool = new ItemStack(new PortableDrillItem()), coal = new ItemStack(Items.f_42413_, 64);
		// With 90 of 100 already in, at 8 per item the first item brings fuel to 98 and the second
		// tops it up to 100. So only 2 of the 64 are taken.
		tool.m_41784_().m_128347_("tagFuel", 90);
		Screen.controlDown = true;
		try {
			assertTrue(insert(tool, coal, player, new ArrayList<>()));
		} finally {
			Screen.controlDown = false;
		}
		assertEquals(100, tool.m_41783_().m_128459_("tagFuel"));
		assertEquals(62, coal.m_41613_());
	}

	@Test
	void drillIsEnchantableAsTheClientWorldSays() {
		PortableDrillItem drill = new PortableDrillItem();
		ItemStack tool = new ItemStack(drill);
		// m_8120_ is false while no player is on the Minecraft instance. It stays false until
		// enableDiggingEnchant is set on that player's level.
		assertFalse(drill.m_8120_(tool));
		Level level = new Level(true, RandomSource.m_216335_(1));
		Minecraft.m_91087_().f_91074_ = new Player(level);
		try {
			assertFalse(drill.m_8120_(tool));
			MapVariables.get(level).enableDiggingEnchant = true;
			assertTrue(drill.m_8120_(tool));
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	@Test
	@Tag("server")
	void drillIsEnchantableAsTheOverworldSaysOnADedicatedServer() {
		// Here the answer comes from the MapVariables of the level that Game.level() builds.
		ServerLevel level = Game.level();
		PortableDrillItem drill = new PortableDrillItem();
		ItemStack tool = new ItemStack(drill);
		assertFalse(drill.m_8120_(tool));
		MapVariables.get(level).enableDiggingEnchant = true;
		assertTrue(drill.m_8120_(tool));
	}

	@Test
	void returnEnchantmentAlsoGoesOnDiggerTools() {
		ReturnEnchantment enchantment = new ReturnEnchantment();
		assertTrue(enchantment.canEnchant(new ItemStack(new DiggerItem(new Item.Properties()))));
		assertTrue(enchantment.canEnchant(new ItemStack(new SwordItem(new Item.Properties()))));
		assertFalse(enchantment.canEnchant(new ItemStack(Items.f_42413_)));
	}

	@Test
	void loyalThrownWeaponStepsBackAndStopsWhenNoLongerSeen() {
		ServerPlayer player = Game.player(Game.level());
		WeaponThrowEntity weapon = thrown(player.m_284548_(), (byte) 1);
		weapon.stopSeenByPlayer(player);
		// Loyalty 1 moves the weapon back by its velocity of (1, 0, 0), from x 10 to 9, then sets
		// its motion to Vec3.f_82478_ and grounds it.
		assertEquals(9, weapon.m_20182_().f_82479_);
		assertSame(Vec3.f_82478_, weapon.m_20184_());
		assertTrue(weapon.inGround);
	}

	@Test
	void onlyLoyalWeaponsStepBackWhileReturnIsOn() {
		ServerPlayer player = Game.player(Game.level());
		WeaponThrowEntity disloyal = thrown(player.m_284548_(), (byte) 0), loyal = thrown(player.m_284548_(), (byte) 2);
		disloyal.stopSeenByPlayer(player);
		// returnEnchant is a shared server config, so it is restored to true in finally. While it
		// is off, even loyalty 2 does not step back.
		WeaponThrowConfig.SERVER.returnEnchant.set(false);
		try {
			loyal.stopSeenByPlayer(player);
		} finally {
			WeaponThrowConfig.SERVER.returnEnchant.set(true);
		}
		for (WeaponThrowEntity weapon : List.of(disloyal, loyal)) {
			// Neither weapon moves from x 10 or lands: one because of loyalty 0, the other because
			// return is switched off.
			assertEquals(10, weapon.m_20182_().f_82479_);
			assertFalse(weapon.inGround);
		}
	}

	private static boolean insert(ItemStack tool, ItemStack stack, Player player, List<ItemStack> carried) {
		return tool.m_41720_().m_142305_(tool, stack, new Slot(player.m_150109_(), 0, 0, 0), ClickAction.SECONDARY, player, carried::add);
	}

	private static WeaponThrowEntity thrown(ServerLevel level, byte loyalty) {
		WeaponThrowEntity weapon = new WeaponThrowEntity(null, level, loyalty);
		// Every thrown weapon starts at (10, 64, 10), moving +1 on x, which is what the step-back
		// checks measure from.
		weapon.m_20343_(10, 64, 10);
		weapon.m_20256_(new Vec3(1, 0, 0));
		return weapon;
	}
}
