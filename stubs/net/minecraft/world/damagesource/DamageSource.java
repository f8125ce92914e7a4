// Minecraft stand-in
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceLocation type;
	private final Entity attacker;
	public DamageSource(ResourceLocation type, Entity attacker) { this.type = type; this.attacker = attacker; }
	public boolean m_276093_(ResourceLocation key) { return type.equals(key); }
	public Entity m_7639_() { return attacker; }
}
