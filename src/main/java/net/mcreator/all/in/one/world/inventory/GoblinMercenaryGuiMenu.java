/*
 * Container menu for a goblin mercenary's processing inventory: three input slots and one output
 * slot backed by the goblin's IItemHandler, plus the player's 27 main slots and 9 hotbar slots. On
 * the server, changes to the goblin slots call checkRecipe so the goblin can re-evaluate its work.
 * Three DataSlots carry progress, total time and the processing flag to the client, where
 * getProgress and isProcessing read them. The menu stays valid only while the goblin exists,
 * passes the m_6084_ check and is within range, and closing it notifies the goblin.
 */
package net.mcreator.all.in.one.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.all.in.one.entity.GoblinMercenaryEntity;
import net.mcreator.all.in.one.init.AllInOneModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class GoblinMercenaryGuiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    public static final HashMap<String, Object> guistate = new HashMap<>();
    public final Level world;
    public final Player entity;
    public final GoblinMercenaryEntity goblinEntity;
    public IItemHandler internal;

    private final Map<Integer, Slot> customSlots = new HashMap<>();
    /**
     * Registered in this order at the end of the constructor, so they get ids 0, 1 and 2, which
     * the switch in m_7511_ relies on; reordering either one breaks the sync.
     */
    private final DataSlot progressData = DataSlot.m_39401_();
    private final DataSlot maxProgressData = DataSlot.m_39401_();
    private final DataSlot processingData = DataSlot.m_39401_();

    /**
     * Client-side copies filled from the DataSlots; on the server they stay at their defaults.
     */
    private int progressTime = 0;
    private int totalProcessTime = 0;
    private boolean isProcessing = false;

    public GoblinMercenaryGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Client constructor: reads an entity id from extraData with m_130242_ and resolves it in
        // the player's level with m_6815_; a missing entity or another type falls through to the
        // fallback branch below.
        this(id, inv, inv.f_35978_.m_9236_().m_6815_(extraData.m_130242_()));
    }

    public GoblinMercenaryGuiMenu(int id, Inventory inv, Entity entity) {
        super(AllInOneModMenus.GOBLIN_MERCENARY_GUI.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();

        if (entity instanceof GoblinMercenaryEntity goblin) {
            this.goblinEntity = goblin;
            this.internal = goblinEntity.getInventory();
        } else {
            this.goblinEntity = null;
            // The fallback 4-slot handler keeps slot indices 0 to 3 valid when no goblin is found;
            // such a menu fails m_6875_ because goblinEntity is null.
            this.internal = new ItemStackHandler(4);
        }

        // Input slots 0 to 2 sit at x 40, 67 and 94; their m_5857_ returns false while the goblin
        // is processing and true when there is no goblin.
        for (int i = 0; i < 3; i++) {
            customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, 40 + i * 27, 25) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return GoblinMercenaryGuiMenu.this.goblinEntity == null ||
                            !GoblinMercenaryGuiMenu.this.goblinEntity.isProcessing();
                }

                @Override
                public void m_6654_() {
                    super.m_6654_();
                    if (!world.m_5776_() && goblinEntity != null) {
                        goblinEntity.checkRecipe();
                    }
                }

                @Override
                public void m_142406_(Player player, ItemStack stack) {
                    super.m_142406_(player, stack);
                    if (!world.m_5776_() && goblinEntity != null) {
                        goblinEntity.checkRecipe();
                    }
                }

                @Override
                public boolean m_8010_(Player player) {
                    return true;
                }
            }));
        }

        // Output slot 3 returns false from m_5857_ for every stack; taking from it or changing it
        // still triggers checkRecipe on the server.
        customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, 3, 148, 25) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                if (!world.m_5776_() && goblinEntity != null) {
                    goblinEntity.checkRecipe();
                }
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                if (!world.m_5776_() && goblinEntity != null) {
                    goblinEntity.checkRecipe();
                }
            }

            @Override
            public boolean m_8010_(Player player) {
                return true;
            }
        }));

        // Player inventory indices 9 to 35 become menu slots 4 to 30, and hotbar indices 0 to 8
        // become 31 to 39; m_7648_ depends on the four goblin slots coming first.
        for (int si = 0; si < 3; ++si) {
            for (int sj = 0; sj < 9; ++sj) {
                this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 22 + sj * 18, 70 + si * 18));
            }
        }

        for (int si = 0; si < 9; ++si) {
            this.m_38897_(new Slot(inv, si, 22 + si * 18, 128));
        }

        this.m_38895_(progressData);
        this.m_38895_(maxProgressData);
        this.m_38895_(processingData);
    }

    @Override
    public void m_38946_() {
        super.m_38946_();

        // On the server the goblin's current values are copied into the DataSlots; otherwise the
        // synced slot values are copied into the local fields.
        if (!world.m_5776_() && goblinEntity != null) {
            progressData.m_6422_(goblinEntity.getProgressTime());
            maxProgressData.m_6422_(goblinEntity.getTotalProcessTime());
            processingData.m_6422_(goblinEntity.isProcessing() ? 1 : 0);
        } else {
            progressTime = progressData.m_6501_();
            totalProcessTime = maxProgressData.m_6501_();
            isProcessing = processingData.m_6501_() == 1;
        }
    }

    @Override
    public void m_7511_(int id, int data) {
        super.m_7511_(id, data);

        // Only the client applies incoming values, matched by the DataSlot registration order.
        if (world.m_5776_()) {
            switch (id) {
                case 0 ->  progressTime = data;
                case 1 -> totalProcessTime = data;
                case 2 -> isProcessing = data == 1;
            }
        }
    }

    public float getProgress() {
        if (totalProcessTime <= 0) return 0;
        // Progress 50 of 200 gives 0.25; a zero or negative total gives 0, and the result is
        // capped at 1.
        return Math.min(1.0f, (float)progressTime / totalProcessTime);
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public boolean m_6875_(Player player) {
        // Valid only with a goblin that passes m_6084_ and whose m_20280_ value from the player is
        // at most 64.
        return goblinEntity != null && goblinEntity.m_6084_() &&
                player.m_20280_(goblinEntity) <= 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            // Goblin slots 0 to 3 move into player slots 4 to the end, filled from the end first;
            // taking from output slot 3 also triggers checkRecipe.
            if (index < 4) {
                if (!this.m_38903_(itemstack1, 4, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(itemstack1, itemstack);

                if (index == 3 && !world.m_5776_() && goblinEntity != null) {
                    goblinEntity.checkRecipe();
                }
            } else {
                // Player stacks move only into input slots 0 to 2; the end index 3 is exclusive,
                // so nothing is shift-clicked into the output slot.
                if (!this.m_38903_(itemstack1, 0, 3, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If no items moved, an empty stack is returned and m_142406_ is not called.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, itemstack1);
        }

        return itemstack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);

        // Only the server tells the goblin that this player closed the menu.
        if (!world.m_5776_() && goblinEntity != null) {
            goblinEntity.onContainerClosed(player);
        }
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
