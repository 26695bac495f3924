// Stand-in for Minecraft's Entity: position, motion, data and capabilities.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider implements CommandSource {
	private static int nextId;

	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	private final EntityType<?> type;
	private final Level level;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean shiftKeyDown;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public Component m_7755_() {
		// Unlike Minecraft, the name is "entity" plus the id, not the type's name.
		return Component.m_237113_("entity" + id);
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public Vec3 m_20182_() {
		return position;
	}

	public Vec2 m_20155_() {
		// Always zero, unlike Minecraft, which returns the entity's pitch and yaw.
		return new Vec2(0, 0);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	public void m_20343_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	/**
	 * Drops both angles, unlike Minecraft, which also sets the rotation.
	 */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_20343_(x, y, z);
	}

	public double m_20275_(double x, double y, double z) {
		double dx = position.f_82479_ - x, dy = position.f_82480_ - y, dz = position.f_82481_ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		shiftKeyDown = down;
	}

	public boolean m_5833_() {
		return false;
	}

	public void m_146870_() {
		removed = true;
	}

	public boolean m_213877_() {
		return removed;
	}

	public void revive() {
		removed = false;
	}

	public void stopSeenByPlayer(ServerPlayer player) {
	}

	public CommandSourceStack m_20203_() {
		// Permission level is fixed at 0 here, where Minecraft asks the entity.
		return new CommandSourceStack(this, position, m_20155_(), level instanceof ServerLevel server ? server : null, 0,
			m_7755_().getString(), m_5446_(), m_20194_(), this);
	}
}
