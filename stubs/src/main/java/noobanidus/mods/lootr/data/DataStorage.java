// Stand-in for Lootr's DataStorage: one inventory per tile id and player, filled once when it is made.
package noobanidus.mods.lootr.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import noobanidus.mods.lootr.api.LootFiller;

public class DataStorage {
	private static final Map<UUID, Map<UUID, SpecialChestInventory>> INVENTORIES = new HashMap<>();

	/**
	 * Inventories live only in this static map, not in the world's saved data as in Lootr, so they
	 * are lost when the process ends.
	 */
	public static SpecialChestInventory getInventory(Level level, UUID id, BlockPos pos, ServerPlayer player, RandomizableContainerBlockEntity tile, LootFiller filler) {
		if (level.f_46443_)
			return null;
		if (tile == null)
			return null;
		Map<UUID, SpecialChestInventory> byPlayer = INVENTORIES.computeIfAbsent(id, k -> new HashMap<>());
		SpecialChestInventory inventory = byPlayer.get(player.m_20148_());
		if (inventory == null) {
			inventory = new SpecialChestInventory(id, pos, tile.m_6643_());
			filler.unpackLootTable(player, inventory, null, Long.MIN_VALUE);
			byPlayer.put(player.m_20148_(), inventory);
		}
		return inventory;
	}
}
