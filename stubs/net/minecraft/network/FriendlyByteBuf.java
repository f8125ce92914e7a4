// Minecraft stand-in: values queue up in order, and each read takes the next.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
	private final ArrayDeque<Object> data = new ArrayDeque<>();
	public void writeInt(int value) { data.add(value); }
	/**
	 * Reading a value written as another type throws ClassCastException here, while Minecraft's
	 * buffer reinterprets the bytes.
	 */
	public int readInt() { return (Integer) data.remove(); }
	public void writeFloat(float value) { data.add(value); }
	public float readFloat() { return (Float) data.remove(); }
	public void m_130130_(int value) { data.add((long) value); }
	public int m_130242_() { return (int) (long) (Long) data.remove(); }
	public void m_130055_(ItemStack stack) { data.add(stack.m_41739_(new CompoundTag())); }
	public ItemStack m_130267_() { return ItemStack.m_41712_((CompoundTag) data.remove()); }
	public void m_130064_(BlockPos pos) { data.add(pos); }
	public BlockPos m_130135_() { return (BlockPos) data.remove(); }
}
