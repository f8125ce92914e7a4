// Minecraft stand-in
package net.minecraft.world.entity.ai.attributes;

public interface Attributes {
	String f_22276_ = "generic.max_health";
	String f_22277_ = "generic.follow_range";
	String f_22279_ = "generic.movement_speed";
	String f_22284_ = "generic.armor";
	String f_22287_ = "zombie.spawn_reinforcements";
}
