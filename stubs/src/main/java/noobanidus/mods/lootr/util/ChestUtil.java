// Stand-in for Lootr's ChestUtil: opens a player's own inventory of a loot container.
package noobanidus.mods.lootr.util;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.data.DataStorage;
import noobanidus.mods.lootr.data.SpecialChestInventory;

public class ChestUtil {
	public static void handleLootChest(Block block, Level level, BlockPos pos, Player player) {
		if (level.f_46443_ || player.m_5833_())
			return;
		if (level.m_7702_(pos) instanceof ILootBlockEntity tile && tile instanceof RandomizableContainerBlockEntity blockEntity) {
			SpecialChestInventory inventory = DataStorage.getInventory(level, tile.getTileId(), pos, (ServerPlayer) player, blockEntity, tile::unpackLootTable);
			if (inventory != null) {
				tile.getOpeners().add(player.m_20148_());
				player.m_5893_(inventory);
			}
		}
	}

	// Sneaking forgets that the player opened the container, so it shows as unopened to them again.
	public static void handleLootSneak(Block block, Level level, BlockPos pos, Player player) {
		if (!level.f_46443_ && level.m_7702_(pos) instanceof ILootBlockEntity tile)
			tile.getOpeners().remove(player.m_20148_());
	}

	/**
	 * The table argument is ignored here, while Lootr's message names the table.
	 */
	public static Component getInvalidTable(ResourceLocation table) {
		return Component.m_237115_("lootr.message.invalid_table").m_130940_(ChatFormatting.DARK_RED);
	}
}
