// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
	final int maxStackSize;
	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
	/**
	 * Gives the full namespaced id, where the game's item gives only the path.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.getKey(this)); }
	public static class Properties {
		private int maxStackSize = 64;
		public Properties m_41487_(int size) { maxStackSize = size; return this; }
	}
}
