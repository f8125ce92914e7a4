// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final Player f_35978_;
	/**
	 * Holds only 36 slots; the game's inventory adds armor and offhand slots.
	 */
	public Inventory(Player player) { super(Collections.nCopies(36, ItemStack.f_41583_).toArray(ItemStack[]::new)); this.f_35978_ = player; }
}
