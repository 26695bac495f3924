// Stand-in for Minecraft's Level: blocks, block entities, players and entities of one world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
	public final boolean f_46443_;
	public final RandomSource f_46441_;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Player> players = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	public Difficulty difficulty = Difficulty.NORMAL;

	public Level(boolean clientSide, RandomSource random) {
		this(clientSide, random, new ResourceKey<>(ResourceLocation.parse("overworld")));
	}

	protected Level(boolean clientSide, RandomSource random, ResourceKey<Level> dimension) {
		this.f_46443_ = clientSide;
		this.f_46441_ = random;
		this.dimension = dimension;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public Difficulty m_46791_() {
		return difficulty;
	}

	public BlockState m_8055_(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.get(pos);
		// Gives null where no block entity is placed, unlike Minecraft, which returns a block
		// state for every position.
		return blockEntity == null ? null : blockEntity.m_58900_();
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity blockEntity) {
		blockEntity.m_142339_(this);
		blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public List<? extends Player> m_6907_() {
		return players;
	}

	public boolean m_7967_(Entity entity) {
		if (entity instanceof Player player)
			players.add(player);
		else
			entities.add(entity);
		return true;
	}

	public Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
		Player nearest = null;
		double best = -1;
		// The boolean flag is ignored and no spectators or creative players are skipped, unlike
		// Minecraft, which always leaves out spectators.
		for (Player player : players) {
			double d = player.m_20275_(x, y, z);
			if ((distance < 0 || d < distance * distance) && (best < 0 || d < best)) {
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}
}
