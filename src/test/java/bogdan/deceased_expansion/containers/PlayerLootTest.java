/*
 * Tests per-player loot for container blocks from several furniture and storage mods, run under
 * the convert tag. Each Family pairs a block factory with a block entity factory, and families()
 * feeds the parameterized tests. place() builds the level lazily on first use, registering a loot
 * table that lists one stack of five GEM, and builds the block from the first family it is given,
 * so one test uses one family per level; the MCreator test resets level to null between families
 * for that reason. use() opens the block as a player, shown() reads the container behind the first
 * slot of the player's menu, and count() sums stack sizes.
 */
package bogdan.deceased_expansion.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.DeceasedRegistry;
import bogdan.deceased_expansion.Game;
import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IMCreatorMenu;

import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.level.BlockEvent;

import noobanidus.mods.lootr.data.SpecialChestInventory;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

@Tag("convert")
class PlayerLootTest {

	/**
	 * Pairs a display name with factories for a mod's block and block entity; toString returns the
	 * name so each parameterized run is labelled by it.
	 */
	record Family(String name, Supplier<Block> block, BiFunction<BlockPos, BlockState, RandomizableContainerBlockEntity> blockEntity) {
		@Override
		public String toString() {
			return name;
		}
	}

	private static final Family APOCALYPSENOW = new Family("apocalypsenow", net.mcreator.apocalypsenow.block.MilitaryboxBlock::new, net.mcreator.apocalypsenow.block.entity.MilitaryboxBlockEntity::new);
	/**
	 * Used only by the MCreator menu test, not by families().
	 */
	private static final Family APOCALYPSENOW_CRATE = new Family("apocalypsenow crate", net.mcreator.apocalypsenow.block.AcaciacrateBlock::new, net.mcreator.apocalypsenow.block.entity.AcaciacrateBlockEntity::new);
	private static final Family ZOMBIE_EXTREME = new Family("zombie_extreme", zombie_extreme.block.ToolBoxBlock::new, zombie_extreme.block.entity.ToolBoxBlockEntity::new);
	private static final ResourceLocation TABLE = ResourceLocation.parse("test:chests/house");
	private static final Item GEM = new Item(new Item.Properties());
	private static final BlockPos POS = new BlockPos(1, 0, 1);

	private ServerLevel level;
	private Block block;

	static Stream<Family> families() {
		return Stream.of(APOCALYPSENOW, ZOMBIE_EXTREME,
			new Family("farmersdelight", vectorwing.farmersdelight.common.block.CabinetBlock::new, vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new),
			new Family("another_furniture", com.starfish_studios.another_furniture.block.DrawerBlock::new, com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new),
			new Family("furniture", com.mrcrayfish.furniture.block.KitchenDrawerBlock::new, com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity::new),
			new Family("refurbished", com.mrcrayfish.furniture.refurbished.block.MailboxBlock::new, com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity::new),
			new Family("redeco", com.delta.redeco.block.custom.SideTableBlock::new, com.delta.redeco.block.entity.custom.SideTableBlockEntity::new),
			new Family("doapi cabinet", de.cristelknight.doapi.common.block.CabinetBlock::new, (pos, state) -> new de.cristelknight.doapi.common.block.entity.CabinetBlockEntity(pos, state, null, null)),
			new Family("doapi sideboard", de.cristelknight.doapi.common.block.SideBoardBlock::new, de.cristelknight.doapi.common.block.entity.SideBoardBlockEntity::new));
	}

	private RandomizableContainerBlockEntity place(Family family, BlockPos pos, boolean withTable) {
		// Only the first call in a test sets up the level, the table and the block; later calls,
		// such as the second position in the save test, reuse them, so block always matches the
		// first family placed.
		if (level == null) {
			level = Game.level();
			level.m_7654_().m_278653_().tables.put(TABLE, new LootTable(List.of(new ItemStack(GEM, 5))));
			block = family.block().get();
		}
		RandomizableContainerBlockEntity blockEntity = family.blockEntity().apply(pos, block.m_49966_());
		level.m_151523_(blockEntity);
		// Seed 11 is later checked after save and load to show the seed round-trips.
		if (withTable)
			blockEntity.setLootTable(TABLE, 11L);
		return blockEntity;
	}

	private void use(Player player, BlockPos pos) {
		// Opens through the shared block with its default state and the main hand, as a
		// right-click would.
		block.use(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, null);
	}

	private static Container shown(Player player) {
		// Tests compare this container with the block entity itself or with a per-player inventory
		// to see which one the player was shown.
		return player.f_36096_.m_38853_(0).f_40218_;
	}

	/**
	 * Sums stack sizes over every slot, so 5 means the whole roll arrived whether as one stack or
	 * split.
	 */
	private static int count(Container container) {
		int count = 0;
		for (int slot = 0; slot < container.m_6643_(); slot++)
			count += container.m_8020_(slot).m_41613_();
		return count;
	}

	@ParameterizedTest
	@MethodSource("families")
	void eachPlayerGetsTheirOwnInventoryFilledOnce(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, true);
		Player first = Game.player(level), second = Game.player(level);
		// Two players open the same block; each must get a separate inventory holding all five
		// items.
		use(first, POS);
		use(second, POS);
		Container firstInventory = shown(first);
		assertInstanceOf(SpecialChestInventory.class, firstInventory);
		assertNotSame(firstInventory, shown(second));
		assertEquals(5, count(firstInventory));
		assertEquals(5, count(shown(second)));

		// Reopening by the first player must return the same inventory without filling it again,
		// so it holds 5 and not 10, and the block entity's own slots stay empty because loot went
		// only to the per-player copies.
		use(first, POS);
		assertSame(firstInventory, shown(first));
		assertEquals(5, count(firstInventory));
		assertEquals(0, count(blockEntity));
	}

	@ParameterizedTest
	@MethodSource("families")
	void withoutATableTheBlocksOwnMenuOpensAndSneakingOpensNothing(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, false);
		Player player = Game.player(level);
		// With no table stored, opening shows the block entity itself as the container.
		use(player, POS);
		assertSame(blockEntity, shown(player));

		// Storing a table afterwards switches the block to per-player loot.
		blockEntity.setLootTable(TABLE, 11L);
		Player sneaking = Game.player(level);
		sneaking.m_20260_(true);
		((ILootrBE) blockEntity).getOpeners().add(sneaking.m_20148_());
		use(sneaking, POS);
		assertNull(sneaking.f_36096_);
		assertFalse(((ILootrBE) blockEntity).getOpeners().contains(sneaking.m_20148_()));
	}

	@Test
	void mcreatorBlocksLayTheirOwnMenuOverThePlayersInventory() {
		for (Family family : List.of(APOCALYPSENOW, APOCALYPSENOW_CRATE, ZOMBIE_EXTREME)) {
			// Resetting level makes place() rebuild the level and take this family's block.
			level = null;
			place(family, POS, true);
			Player player = Game.player(level);
			use(player, POS);
			AbstractContainerMenu menu = player.f_36096_;
			// Matched by name suffix because each mod ships its own StorageMenu class.
			assertTrue(menu.getClass().getName().endsWith(".world.inventory.StorageMenu"));
			Container inventory = ((IMCreatorMenu) menu).dead$getContainer();
			assertInstanceOf(SpecialChestInventory.class, inventory);
			// Slot 26 is the last of 27 storage slots and slot 27 the first player-inventory slot,
			// so the menu holds 27 + 36 = 63 slots with storage first.
			assertSame(inventory, menu.m_38853_(26).f_40218_);
			assertSame(player.m_150109_(), menu.m_38853_(27).f_40218_);
			assertEquals(27 + 36, menu.f_38839_.size());
		}
	}

	@ParameterizedTest
	@MethodSource("families")
	void saveAndLoadKeepTheLootStateAndTheCounterCountsOnlyThisBlocksViewers(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, true);
		Player viewer = Game.player(level);
		use(viewer, POS);
		// A second block of the same family is placed and opened by another player, so the counter
		// check can show that viewers of other blocks are not counted.
		BlockPos otherPos = new BlockPos(3, 0, 1);
		place(family, otherPos, true);
		use(Game.player(level), otherPos);
		ContainerOpenersCounter counter = ((ILootrBE) blockEntity).dead$getCounter();
		counter.m_155476_(level, POS, null);
		// Only the single viewer of this block may be counted, not the player at the other
		// position.
		assertEquals(1, counter.m_155450_());

		// Loading into a fresh entity with a null state checks that table, seed, tile id and
		// openers all come back from the saved tag.
		RandomizableContainerBlockEntity loaded = family.blockEntity().apply(POS, null);
		loaded.m_142466_(blockEntity.m_187482_());
		ILootrBE saved = (ILootrBE) blockEntity, restored = (ILootrBE) loaded;
		assertEquals(TABLE, restored.getTable());
		assertEquals(11L, restored.getSeed());
		assertEquals(saved.getTileId(), restored.getTileId());
		assertEquals(Set.of(viewer.m_20148_()), restored.getOpeners());
		// While it holds a table, the loaded block must expose no item-handler capability.
		assertFalse(loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
	}

	@ParameterizedTest
	@MethodSource("families")
	void withoutATableTheBlocksOwnItemsAreKeptOverSaveAndLoad(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, false);
		// Slots 0 and 4 get 3 money and 2 pity slips; after the round trip the same items must sit
		// in the same slots, totalling 3 + 2 = 5.
		blockEntity.m_6836_(0, new ItemStack(ApocalypsenowModItems.MONEY.get(), 3));
		blockEntity.m_6836_(4, new ItemStack(DeceasedRegistry.PITY_SLIP.get(), 2));
		RandomizableContainerBlockEntity loaded = family.blockEntity().apply(POS, null);
		loaded.m_142466_(blockEntity.m_187482_());
		assertSame(ApocalypsenowModItems.MONEY.get(), loaded.m_8020_(0).m_41720_());
		assertEquals(3, loaded.m_8020_(0).m_41613_());
		assertSame(DeceasedRegistry.PITY_SLIP.get(), loaded.m_8020_(4).m_41720_());
		assertEquals(5, count(loaded));
	}

	@ParameterizedTest
	@MethodSource("families")
	void whileATableIsStoredSavingStillWritesTheBlocksOwnItems(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, true);
		// With a table stored, a stack in slot 2 must still be written to Items next to the
		// LootTable key, giving exactly one item entry.
		blockEntity.m_6836_(2, new ItemStack(ApocalypsenowModItems.MONEY.get(), 3));
		CompoundTag saved = blockEntity.m_187482_();
		assertEquals(TABLE.toString(), saved.m_128461_("LootTable"));
		assertEquals(1, saved.m_128437_("Items", net.minecraft.nbt.Tag.TAG_COMPOUND).size());
	}

	@Test
	void oldSavesLoadTheirTable() {
		CompoundTag nested = new CompoundTag();
		nested.m_128359_("LootTable", TABLE.toString());
		// Each key is one form an older save used: a plain string under LootTable or
		// specialLootChest_table, or a compound nested under deceased_lootr; all must load the
		// same table, and the key is the failure message.
		for (String key : List.of("LootTable", "specialLootChest_table", "deceased_lootr")) {
			CompoundTag tag = new CompoundTag();
			if (key.equals("deceased_lootr"))
				tag.m_128365_(key, nested);
			else
				tag.m_128359_(key, TABLE.toString());
			RandomizableContainerBlockEntity blockEntity = ZOMBIE_EXTREME.blockEntity().apply(POS, null);
			blockEntity.m_142466_(tag);
			assertEquals(TABLE, ((ILootrBE) blockEntity).getTable(), key);
		}
	}

	@ParameterizedTest
	@MethodSource("families")
	void breakingIsCancelledWhileATableIsStored(Family family) {
		RandomizableContainerBlockEntity blockEntity = place(family, POS, false);
		// Without a table the break event posts uncancelled; once a table is stored the post must
		// report the event cancelled.
		assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, POS, block.m_49966_(), null)));
		blockEntity.setLootTable(TABLE, 11L);
		assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, POS, block.m_49966_(), null)));
	}
}
