// Minecraft stand-in
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
	public EntityDimensions m_20388_(float scale) { return new EntityDimensions(width * scale, height * scale); }
}
