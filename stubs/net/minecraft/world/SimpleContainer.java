// Minecraft stand-in
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final List<ItemStack> items;
	public SimpleContainer(ItemStack... items) { this.items = new ArrayList<>(List.of(items)); }
	public int m_6643_() { return items.size(); }
	/**
	 * A slot out of range throws here, while Minecraft returns the empty stack.
	 */
	public ItemStack m_8020_(int slot) { return items.get(slot); }
	public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
	public void m_6596_() { }
}
