/*
 * Menu for the backpack: it loads a 27-slot handler from the backpack stack's "Inventory" tag and
 * lays out those slots above the player's inventory and hotbar. It writes the handler back into
 * the tag when closed on the server. The client builds it from extra data holding a stack, an int
 * and a position. The other public constructor takes the stack and int directly and uses the
 * inventory player's position.
 */
package net.mcreator.all.in.one.world.inventory;

import net.mcreator.all.in.one.init.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.*;

/** Slots 0-26 are the backpack's storage, kept in its NBT; 27-62 the player's inventory. */
public class MercenaryGoblinsBackpackGuiMenu extends AbstractContainerMenu {
	private static final int STORAGE_SIZE = 27;
	public final ItemStack backpack;
	public final int x;
	public final BlockPos pos;
	private final ItemStackHandler storage = new ItemStackHandler(STORAGE_SIZE);

	public MercenaryGoblinsBackpackGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// The extra data must hold a stack, an int and a block position, in that order.
		this(id, inv, extraData.m_130267_(), extraData.readInt(), extraData.m_130135_());
	}

	public MercenaryGoblinsBackpackGuiMenu(int id, Inventory inv, ItemStack backpack, int x) {
		this(id, inv, backpack, x, inv.f_35978_.m_20183_());
	}

	private MercenaryGoblinsBackpackGuiMenu(int id, Inventory inv, ItemStack backpack, int x, BlockPos pos) {
		super(AllInOneModMenus.MERCENARY_GOBLINS_BACKPACK_GUI.get(), id);
		this.backpack = backpack;
		this.x = x;
		this.pos = pos;
		// Storage is filled once from the tag when the menu is built; nothing is written back
		// until m_6877_ runs on the server.
		storage.deserializeNBT(backpack.m_41784_().m_128469_("Inventory"));
		for (int i = 0; i < STORAGE_SIZE; i++) {
			// Nine columns 18 pixels apart: i = 10 lands in column 1, row 1, at (26, 36).
			this.m_38897_(new SlotItemHandler(storage, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					// A backpack can't be stored in a backpack.
					return stack.m_41720_() != AllInOneModItems.MERCENARY_GOBLINS_BACKPACK.get();
				}
			});
		}
		for (int si = 0; si < 3; ++si) {
			for (int sj = 0; sj < 9; ++sj) {
				// Menu indices 27-53 map to player inventory indices 9-35, in three rows starting
				// at y 84.
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
			}
		}
		for (int si = 0; si < 9; ++si) {
			// Menu indices 54-62 are player indices 0-8, on the row at y 142.
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_()) {
			return ItemStack.f_41583_;
		}
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		// Storage items go to the player slots, filled from the end because of the true flag;
		// player items go into the 27 storage slots.
		boolean moved = index < STORAGE_SIZE ? this.m_38903_(stack, STORAGE_SIZE, this.f_38839_.size(), true)
				: this.m_38903_(stack, 0, STORAGE_SIZE, false);
		if (!moved) {
			return ItemStack.f_41583_;
		}
		// A fully moved stack leaves its source slot set to the empty stack; a partial move leaves
		// the remainder in place.
		if (stack.m_41619_()) {
			slot.m_5852_(ItemStack.f_41583_);
		} else {
			slot.m_6654_();
		}
		return copy;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		// The server's backpack stack is the worn one, so its NBT carries the storage along.
		if (!player.m_9236_().m_5776_()) {
			backpack.m_41784_().m_128365_("Inventory", storage.serializeNBT());
		}
	}
}
