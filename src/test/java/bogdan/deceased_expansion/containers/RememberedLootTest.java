/*
 * Tests that container blocks from several mods keep a record of the loot table and seed they were
 * filled from, saved inside a deceased_lootr compound once the table is unpacked. loaded() sets up
 * a level with a three-item table and then loads a block entity from a tag holding LootTable and,
 * for a non-zero seed, LootTableSeed, so each test starts from a block as read from disk. The last
 * test checks that zombie_extreme's fridge opens its menu only when the level is server-side.
 */
package bogdan.deceased_expansion.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.Game;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import zombie_extreme.block.FridgeBlock;
import zombie_extreme.block.entity.FridgeBlockEntity;
import zombie_extreme.world.inventory.StorageMenu;

class RememberedLootTest {

	private static final ResourceLocation TABLE = ResourceLocation.parse("test:chests/house");
	private static final BlockPos POS = new BlockPos(4, 64, 4);

	static Stream<BiFunction<BlockPos, BlockState, RandomizableContainerBlockEntity>> families() {
		return Stream.of(net.mcreator.apocalypsenow.block.entity.IroncrateBlockEntity::new, FridgeBlockEntity::new,
			vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new,
			com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new,
			com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity::new,
			com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity::new,
			com.delta.redeco.block.entity.custom.TrashBinBlockEntity::new);
	}

	private static RandomizableContainerBlockEntity loaded(BiFunction<BlockPos, BlockState, RandomizableContainerBlockEntity> family, long seed) {
		ServerLevel level = Game.level();
		level.m_7654_().m_278653_().tables.put(TABLE, new LootTable(List.of(new ItemStack(new Item(new Item.Properties()), 3))));
		RandomizableContainerBlockEntity blockEntity = family.apply(POS, null);
		level.m_151523_(blockEntity);
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("LootTable", TABLE.toString());
		// Seed 0 writes no LootTableSeed key, so the block loads with only a table.
		if (seed != 0)
			tag.m_128356_("LootTableSeed", seed);
		blockEntity.m_142466_(tag);
		return blockEntity;
	}

	@ParameterizedTest
	@MethodSource("families")
	void theSpentTableAndSeedAreSavedUnderDeceasedLootr(BiFunction<BlockPos, BlockState, RandomizableContainerBlockEntity> family) {
		RandomizableContainerBlockEntity blockEntity = loaded(family, 7L);
		// Before unpacking, the table and seed 7 sit at top level and no deceased_lootr record
		// exists yet.
		CompoundTag before = blockEntity.m_187482_();
		assertEquals(TABLE.toString(), before.m_128461_("LootTable"));
		assertEquals(7L, before.m_128454_("LootTableSeed"));
		assertFalse(before.m_128441_("deceased_lootr"));

		// Unpacking as a player spends the table: afterwards the top-level key is gone, the same
		// table and seed 7 appear inside deceased_lootr, and the rolled items are saved.
		blockEntity.unpackLootTable(Game.player((ServerLevel) blockEntity.m_58904_()));
		CompoundTag after = blockEntity.m_187482_();
		assertFalse(after.m_128441_("LootTable"));
		assertEquals(TABLE.toString(), after.m_128469_("deceased_lootr").m_128461_("LootTable"));
		assertEquals(7L, after.m_128469_("deceased_lootr").m_128454_("LootTableSeed"));
		assertFalse(after.m_128437_("Items", Tag.TAG_COMPOUND).isEmpty());
	}

	@ParameterizedTest
	@MethodSource("families")
	void aTableSetByWorldGenerationIsRememberedOverSaveAndLoad(BiFunction<BlockPos, BlockState, RandomizableContainerBlockEntity> family) {
		// loaded() is called here only to prepare the level and its table; a new block entity then
		// gets its table through setLootTable, the way world generation sets it.
		Level level = loaded(family, 0L).m_58904_();
		RandomizableContainerBlockEntity blockEntity = family.apply(POS, null);
		level.m_151523_(blockEntity);
		blockEntity.setLootTable(TABLE, 9L);
		// Unpacking with no player must still record the table with seed 9, and the record must
		// survive a reload and a second save.
		blockEntity.unpackLootTable(null);
		RandomizableContainerBlockEntity reloaded = family.apply(POS, null);
		reloaded.m_142466_(blockEntity.m_187482_());
		CompoundTag remembered = reloaded.m_187482_().m_128469_("deceased_lootr");
		assertEquals(TABLE.toString(), remembered.m_128461_("LootTable"));
		assertEquals(9L, remembered.m_128454_("LootTableSeed"));
	}

	@Test
	void aZeroSeedIsLeftOut() {
		RandomizableContainerBlockEntity blockEntity = loaded(FridgeBlockEntity::new, 0L);
		// A zero seed is neither saved at top level nor written into the record, though the table
		// name is.
		assertFalse(blockEntity.m_187482_().m_128441_("LootTableSeed"));
		blockEntity.unpackLootTable(null);
		CompoundTag remembered = blockEntity.m_187482_().m_128469_("deceased_lootr");
		assertTrue(remembered.m_128441_("LootTable"));
		assertFalse(remembered.m_128441_("LootTableSeed"));
	}

	@Test
	void zombieExtremeBlocksOpenTheirMenuOnTheServerOnly() {
		ServerLevel level = Game.level();
		Player player = Game.player(level);
		level.m_151523_(new FridgeBlockEntity(POS, null));
		// On the server, use returns CONSUME and opens a StorageMenu for the player.
		assertEquals(InteractionResult.CONSUME, new FridgeBlock().use(null, level, POS, player, InteractionHand.MAIN_HAND, null));
		assertInstanceOf(StorageMenu.class, player.f_36096_);

		// A level built with true serves as the client side; there use returns SUCCESS and leaves
		// the player with no menu.
		Level client = new Level(true, RandomSource.m_216335_(1));
		Player clientPlayer = new Player(client);
		client.m_151523_(new FridgeBlockEntity(POS, null));
		assertEquals(InteractionResult.SUCCESS, new FridgeBlock().use(null, client, POS, clientPlayer, InteractionHand.MAIN_HAND, null));
		assertNull(clientPlayer.f_36096_);
	}
}
