// Minecraft stand-in
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private String text;
	MutableComponent(String text) { this.text = text; }
	public MutableComponent m_6881_() { return new MutableComponent(text); }
	public MutableComponent m_7220_(Component sibling) { text += sibling; return this; }
	/**
	 * Ignores the format, while Minecraft applies it to the style.
	 */
	public MutableComponent m_130940_(ChatFormatting format) { return this; }
	public String toString() { return text; }
}
