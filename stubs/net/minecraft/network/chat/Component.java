// Minecraft stand-in
package net.minecraft.network.chat;

public interface Component {
	MutableComponent m_6881_();
	static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
	/**
	 * Joins key and arguments into plain text, unlike Minecraft.
	 */
	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key + " " + String.join(" ", java.util.Arrays.stream(args).map(String::valueOf).toList())); }
	static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
}
