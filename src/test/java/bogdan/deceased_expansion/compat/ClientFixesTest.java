/*
 * Exercises patched client-facing behaviour of other mods: the binoculars overlay, sounds and
 * network messages on each side, a property-gated debug HUD, comparison tooltips, and model
 * methods under their Forge names. Several checks read static state (BinocularsOverlay.active,
 * ModNetworking.sentToAll, the Minecraft instance's f_91074_), so each test resets or restores it
 * around its own run.
 */
package bogdan.deceased_expansion.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;

import com.anthonyhilyard.equipmentcompare.gui.ComparisonTooltips;
import com.keerdm.binocularsmod.client.BinocularsOverlay;
import com.keerdm.binocularsmod.item.BinocularsItem;
import com.keerdm.binocularsmod.network.ModNetworking;
import com.keerdm.binocularsmod.network.ModNetworking.BinocularsAnimationMessage;

import io.github.maki99999.biomebeats.gui.DebugHud;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ClientFixesTest {

	@Test
	void binocularsStartAndStopTheOverlayOnTheClient() {
		Level level = new Level(true, RandomSource.m_216335_(1));
		Player player = new Player(level);
		BinocularsItem binoculars = new BinocularsItem();
		ItemStack stack = new ItemStack(binoculars);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// Cleared first because sentToAll is static and may hold messages from another test. The
		// final check expects nothing sent from this side.
		ModNetworking.sentToAll.clear();
		assertSame(stack, binoculars.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19095_());
		assertTrue(BinocularsOverlay.active);
		assertTrue(player.m_6117_());
		binoculars.m_5551_(stack, level, player, 0);
		assertFalse(BinocularsOverlay.active);
		// Across the start and the stop, exactly these two sounds are played, in this order.
		assertEquals(List.of(SoundEvents.f_144231_, SoundEvents.f_144232_), player.sounds);
		assertEquals(List.of(), ModNetworking.sentToAll);
	}

	@Test
	void binocularsSendTheAnimationFromTheServer() {
		ServerPlayer player = Game.player(Game.level());
		BinocularsItem binoculars = new BinocularsItem();
		ItemStack stack = new ItemStack(binoculars);
		player.m_21008_(InteractionHand.OFF_HAND, stack);
		ModNetworking.sentToAll.clear();
		// Reset so that a true left by another test cannot pass for an effect here. On this side
		// the overlay must stay off.
		BinocularsOverlay.active = false;
		binoculars.m_7203_(player.m_9236_(), player, InteractionHand.OFF_HAND);
		binoculars.m_5551_(stack, player.m_9236_(), player, 0);
		// One message per call, both carrying the player's m_19879_ and 1: true from m_7203_, then
		// false from m_5551_.
		assertEquals(List.of(new BinocularsAnimationMessage(player.m_19879_(), true, 1), new BinocularsAnimationMessage(player.m_19879_(), false, 1)),
			ModNetworking.sentToAll);
		assertFalse(BinocularsOverlay.active);
		assertEquals(2, player.sounds.size());
	}

	@Test
	void biomeBeatsDebugHudDrawsOnlyWithItsProperty() {
		GuiGraphics graphics = new GuiGraphics();
		DebugHud.onRenderHUD(graphics);
		// Without dead.debug.biomebeats nothing is drawn. With it set to true, one call draws
		// exactly one entry, which is checked after the property is cleared in finally.
		assertEquals(List.of(), graphics.drawn);
		System.setProperty("dead.debug.biomebeats", "true");
		try {
			DebugHud.onRenderHUD(graphics);
		} finally {
			System.clearProperty("dead.debug.biomebeats");
		}
		assertEquals(1, graphics.drawn.size());
	}

	@Test
	void comparisonTooltipsAreDrawnOnlyWhenSomethingIsEquipped() {
		Minecraft minecraft = Minecraft.m_91087_();
		Player player = new Player(new Level(true, RandomSource.m_216335_(1)));
		// Puts the player on the Minecraft instance so that ComparisonTooltips can find it; the
		// finally block sets it back to null for later tests.
		minecraft.f_91074_ = player;
		GuiGraphics graphics = new GuiGraphics();
		ItemStack hovered = new ItemStack(Items.f_42413_);
		try {
			assertFalse(ComparisonTooltips.render(graphics, null, 0, 0, hovered, minecraft, new Font(), null));
			assertEquals(List.of(), graphics.drawn);
			// The same item now in the off hand counts as equipped, so render returns true and
			// draws the hovered entry followed by two equipped ones.
			player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42413_));
			assertTrue(ComparisonTooltips.render(graphics, null, 0, 0, hovered, minecraft, new Font(), null));
			assertEquals(List.of("hovered", "equipped", "equipped"), graphics.drawn);
		} finally {
			minecraft.f_91074_ = null;
		}
	}

	@Test
	void modelsAndTransformsAnswerToTheirForgeNames() throws Exception {
		BakedModel model = new BakedModel() {
		};
		// Looked up by name through reflection, so the test checks that the methods exist at
		// runtime under these names. An empty BakedModel answers with ItemTransforms.f_111786_.
		assertSame(ItemTransforms.f_111786_, BakedModel.class.getMethod("getTransforms").invoke(model));
		ItemTransform gui = new ItemTransform();
		ItemTransforms transforms = new ItemTransforms(Map.of(ItemDisplayContext.GUI, gui));
		assertSame(gui, ItemTransforms.class.getMethod("getTransform", ItemDisplayContext.class).invoke(transforms, ItemDisplayContext.GUI));
	}
}
