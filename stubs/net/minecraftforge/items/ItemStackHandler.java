// Forge stand-in
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
	private List<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	/**
	 * Doesn't check isItemValid; Forge's insert gives back items the slot refuses.
	 */
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack there = stacks.get(slot), rest = stack.m_41777_();
		if (there.m_41619_() || ItemStack.m_150942_(there, stack)) {
			rest.m_41764_(Math.max(0, there.m_41613_() + stack.m_41613_() - stack.m_41741_()));
			if (!simulate) { stacks.set(slot, stack.m_41777_()); stacks.get(slot).m_41764_(there.m_41613_() + stack.m_41613_() - rest.m_41613_()); }
		}
		return rest;
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack there = stacks.get(slot);
		ItemStack taken = there.m_41777_();
		taken.m_41764_(Math.min(amount, there.m_41613_()));
		if (!simulate)
			there.m_41774_(taken.m_41613_());
		return taken;
	}
	public CompoundTag serializeNBT() {
		// Keys each stack by its slot number, where Forge writes an Items list of Slot entries
		// plus a Size.
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < stacks.size(); i++)
			if (!stacks.get(i).m_41619_())
				tag.m_128365_(String.valueOf(i), stacks.get(i).m_41739_(new CompoundTag()));
		return tag;
	}
	public void deserializeNBT(CompoundTag tag) {
		stacks = new ArrayList<>(Collections.nCopies(stacks.size(), ItemStack.f_41583_));
		for (int i = 0; i < stacks.size(); i++)
			if (tag.m_128441_(String.valueOf(i)))
				stacks.set(i, ItemStack.m_41712_(tag.m_128469_(String.valueOf(i))));
	}
}
