// Minecraft stand-in
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceLocation f_268631_ = new ResourceLocation("in_fire");
}
