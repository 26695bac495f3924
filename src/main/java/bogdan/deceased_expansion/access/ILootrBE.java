/*
 * Lets a RandomizableContainerBlockEntity act as a Lootr ILootBlockEntity. unpackLootTable
 * resolves a loot table, logs a failed lookup and may report it, fires a criteria trigger for
 * server players, builds loot parameters from the block position and player, and fills the given
 * container. handleConverted is a static block-use handler that picks one of three paths, based on
 * whether the block entity has a table and on the player.
 */
package bogdan.deceased_expansion.access;

import bogdan.deceased_expansion.DeceasedMain;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import noobanidus.mods.lootr.api.LootrAPI;
import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.config.ConfigManager;
import noobanidus.mods.lootr.util.ChestUtil;

public interface ILootrBE extends ILootBlockEntity {

	/**
	 * Implementers must be RandomizableContainerBlockEntity subclasses, or this cast throws
	 * ClassCastException.
	 */
	default RandomizableContainerBlockEntity self() {
		return (RandomizableContainerBlockEntity) this;
	}

	ContainerOpenersCounter dead$getCounter();

	default void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
		var world = self().m_58904_();
		var lootrLootTable = getTable();
		// Nothing happens when the level or the Lootr table is null, or when the server is null.
		if (world != null && lootrLootTable != null) {
			MinecraftServer server = world.m_7654_();
			if (server != null) {
				// A null overrideTable falls back to this block entity's own Lootr table.
				overrideTable = overrideTable != null ? overrideTable : lootrLootTable;

				LootTable lootTable = server.m_278653_().m_278676_(overrideTable);
				// A failed lookup is only logged and perhaps reported, and the fill below still
				// runs with the returned table.
				if (lootTable == LootTable.f_79105_) {
					DeceasedMain.LOGGER.error(
						"Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.",
						world.m_46472_().m_135782_(), self().m_58899_(), overrideTable);

					if (ConfigManager.REPORT_UNRESOLVED_TABLES.get() && player != null)
						player.m_5661_(ChestUtil.getInvalidTable(overrideTable), false);
				}

				if (player instanceof ServerPlayer)
					CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable);

				LootParams.Builder builder = new LootParams.Builder((ServerLevel) world).m_287286_(
					LootContextParams.f_81460_,
					Vec3.m_82512_(self().m_58899_()));
				// Player parameters are added only for a non-null player, so the fill also works
				// without one.
				if (player != null)
					builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);

				// Long.MIN_VALUE means no explicit seed and uses getSeed(), while any other value,
				// such as 42, goes straight to LootrAPI.getLootSeed.
				lootTable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(
					seed == Long.MIN_VALUE ? getSeed() : seed));
			}
		}
	}

	static InteractionResult handleConverted(
		Block block, BlockState state, Level level, BlockPos pos,
		Player player, InteractionHand hand, BlockHitResult hit
	) {
		// With no table the block entity is passed to player.m_5893_. Otherwise m_6144_ picks
		// handleLootSneak when true and handleLootChest when false.
		if (level.m_7702_(pos) instanceof ILootrBE be) {
			if (be.getTable() == null)
				player.m_5893_(be.self());
			else if (player.m_6144_())
				ChestUtil.handleLootSneak(block, level, pos, player);
			else
				ChestUtil.handleLootChest(block, level, pos, player);
		}
		// This result is returned even when no ILootrBE sits at pos.
		return InteractionResult.m_19078_(level.f_46443_);
	}

}
