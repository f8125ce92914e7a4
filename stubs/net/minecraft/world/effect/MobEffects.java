// Minecraft stand-in
package net.minecraft.world.effect;

public interface MobEffects {
	String f_19606_ = "resistance";
	String f_19609_ = "invisibility";
	String f_19614_ = "poison";
}
