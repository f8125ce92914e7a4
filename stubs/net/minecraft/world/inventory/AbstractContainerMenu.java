// Minecraft stand-in: a broadcast sends the data slots to the client's copy of the menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	private final MenuType<?> menuType;
	public final int f_38840_;
	public AbstractContainerMenu client;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }
	public MenuType<?> m_6772_() { return menuType; }
	protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
	protected DataSlot m_38895_(DataSlot data) { dataSlots.add(data); return data; }
	/**
	 * Copies every data slot straight into the linked client menu, and only when one is linked;
	 * unlike the game, slots are not synced.
	 */
	public void m_38946_() { for (int i = 0; client != null && i < dataSlots.size(); i++) client.m_7511_(i, dataSlots.get(i).m_6501_()); }
	public void m_7511_(int id, int value) { dataSlots.get(id).m_6422_(value); }
	public abstract boolean m_6875_(Player player);
	public abstract ItemStack m_7648_(Player player, int index);
	public void m_6877_(Player player) { }
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack there = slot.m_7993_();
				// A slot's own size limit is ignored here, unlike the game.
				int max = stack.m_41741_();
				if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there) && there.m_41613_() < max) {
					int amount = Math.min(stack.m_41613_(), max - there.m_41613_());
					stack.m_41774_(amount);
					there.m_41769_(amount);
					slot.m_6654_();
					moved = true;
				} else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
					ItemStack put = stack.m_41777_();
					put.m_41764_(Math.min(stack.m_41613_(), max));
					stack.m_41774_(put.m_41613_());
					slot.m_5852_(put);
					moved = true;
					break;
				}
			}
		}
		return moved;
	}
}
