// Stand-in for Lootr's ILootBlockEntity: only what the mod calls.
package noobanidus.mods.lootr.api.blockentity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public interface ILootBlockEntity {
	void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed);

	ResourceLocation getTable();

	long getSeed();

	UUID getTileId();

	Set<UUID> getOpeners();
}
