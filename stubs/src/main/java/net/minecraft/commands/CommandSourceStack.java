// Stand-in for Minecraft's CommandSourceStack: only what the mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	public final CommandSource f_81288_;
	public final int permissionLevel;
	public final String textName;
	public final Entity entity;

	/**
	 * Position, rotation, level, display name and server are dropped in this stub; Minecraft keeps
	 * each of them.
	 */
	public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rotation, ServerLevel level, int permissionLevel,
			String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.f_81288_ = source;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.entity = entity;
	}
}
