// Minecraft stand-in
package net.minecraft.world.item;

public class ElytraItem extends Item {
	ElytraItem() { super(new Properties()); }
}
