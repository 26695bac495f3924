// Stand-in for Minecraft's MinecraftServer: its levels, loot tables and commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
	public final List<ServerLevel> levels = new ArrayList<>();
	private final LootDataManager lootData = new LootDataManager();
	private final Commands commands = new Commands();

	public Iterable<ServerLevel> m_129785_() {
		return levels;
	}

	public ServerLevel m_129783_() {
		return levels.stream().filter(level -> level.m_46472_().m_135782_().equals(ResourceLocation.parse("overworld"))).findFirst().orElse(null);
	}

	public LootDataManager m_278653_() {
		return lootData;
	}

	/**
	 * The Commands given here only record each command with its source; Minecraft's parse and run
	 * them.
	 */
	public Commands m_129892_() {
		return commands;
	}
}
