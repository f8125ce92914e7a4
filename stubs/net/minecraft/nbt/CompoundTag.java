// Minecraft stand-in
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> map = new HashMap<>();
	public void m_128365_(String key, CompoundTag value) { map.put(key, value); }
	public CompoundTag m_128469_(String key) { return get(key, new CompoundTag()); }
	public void m_128379_(String key, boolean value) { map.put(key, value); }
	public boolean m_128471_(String key) { return get(key, false); }
	public void m_128405_(String key, int value) { map.put(key, value); }
	public int m_128451_(String key) { return get(key, 0); }
	public void m_128356_(String key, long value) { map.put(key, value); }
	public void m_128347_(String key, double value) { map.put(key, value); }
	public double m_128459_(String key) { return get(key, 0.0); }
	public void m_128359_(String key, String value) { map.put(key, value); }
	public String m_128461_(String key) { return get(key, ""); }
	public void m_128362_(String key, UUID value) { map.put(key, value); }
	/**
	 * A missing UUID gives null here, while Minecraft throws.
	 */
	public UUID m_128342_(String key) { return get(key, null); }
	/**
	 * A value stored as another type throws ClassCastException here, where Minecraft converts
	 * between numeric tags or returns the default.
	 */
	private <T> T get(String key, T missing) { return (T) map.getOrDefault(key, missing); }
	public boolean m_128441_(String key) { return map.containsKey(key); }
	public void m_128473_(String key) { map.remove(key); }
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		map.forEach((key, value) -> copy.map.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
		return copy;
	}
}
