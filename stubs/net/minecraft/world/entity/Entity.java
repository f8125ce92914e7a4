// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public final RandomSource f_19796_ = RandomSource.m_216327_();
	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public Level m_9236_() { return level; }
	public EntityType<?> m_6095_() { return type; }
	public int m_19879_() { return id; }
	public UUID m_20148_() { return uuid; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
	/**
	 * A zero-size box at the position here, while Minecraft sizes the box from the entity's
	 * dimensions.
	 */
	public AABB m_20191_() { return new AABB(x, y, z, x, y, z); }
	/**
	 * The size is fixed for every pose and type here, while Minecraft reads the entity type's
	 * size.
	 */
	public EntityDimensions m_6972_(Pose pose) { return new EntityDimensions(0.6f, 1.8f); }
	public double m_20280_(Entity other) {
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}
	public boolean m_6084_() { return true; }
	public void m_8119_() { }
	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
	public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch); }
	public void m_274367_(float height) { }
	public void m_6210_() { }
	public Packet<ClientGamePacketListener> m_5654_() { return null; }
	public boolean m_5825_() { return false; }
	public double m_6049_() { return 0; }
	protected abstract void m_7378_(CompoundTag tag);
	protected abstract void m_7380_(CompoundTag tag);
}
