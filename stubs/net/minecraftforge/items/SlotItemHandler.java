// Forge stand-in
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler handler;
	private final int index;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
		super(new SimpleContainer(), index, x, y);
		this.handler = handler;
		this.index = index;
	}
	/**
	 * Empty stacks pass here; Forge's slot refuses them first.
	 */
	public boolean m_5857_(ItemStack stack) { return handler.isItemValid(index, stack); }
	public ItemStack m_7993_() { return handler.getStackInSlot(index); }
	public void m_5852_(ItemStack stack) { handler.setStackInSlot(index, stack); m_6654_(); }
}
