// Minecraft stand-in
package net.minecraft.util;

public class Mth {
	/**
	 * Exact sine here, while Minecraft reads an approximate lookup table.
	 */
	public static float m_14031_(float value) { return (float) Math.sin(value); }
}
