// Minecraft stand-in
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private int clickCount;
	/**
	 * The key code and category are ignored here, while Minecraft keeps both.
	 */
	public KeyMapping(String name, int keyCode, String category) { this.name = name; }
	public void m_7249_(boolean down) { if (down) clickCount++; }
	public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
	public String toString() { return name; }
}
