/*
 * Opens the goblin backpack screen for a server player who has the backpack in a Curios slot. It
 * finds the first curio matching the backpack item, plays a sound at the player's block position,
 * and uses Forge's NetworkHooks to open a MercenaryGoblinsBackpackGuiMenu. The stack, the value -1
 * and the position are sent to the client.
 */
package net.mcreator.all.in.one.procedures;

import net.mcreator.all.in.one.init.AllInOneModItems;
import net.mcreator.all.in.one.world.inventory.MercenaryGoblinsBackpackGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import top.theillusivec4.curios.api.CuriosApi;

public class OpenBackpackOnKeyPressedProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;

        // Curios lookups need a LivingEntity; for any other entity nothing happens.
        if (entity instanceof LivingEntity livingEntity) {
            // 使用 Curios API 检查饰品槽
            var optional = CuriosApi.getCuriosHelper().findFirstCurio(livingEntity, AllInOneModItems.MERCENARY_GOBLINS_BACKPACK.get());
            if (optional.isPresent()) {
                var slotResult = optional.get();
                ItemStack backpackStack = slotResult.stack();

                // openScreen takes a ServerPlayer, so a call with any other entity type stops here
                // without sound or screen.
                if (!backpackStack.m_41619_() && entity instanceof ServerPlayer serverPlayer) {
                    BlockPos pos = entity.m_20183_();
                    world.m_5594_(null, pos, SoundEvents.f_11678_, SoundSource.PLAYERS, 0.5f, 1.0f);

                    NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                        @Override
                        public Component m_5446_() {
                            return Component.m_237115_("container.mercenary_goblins_backpack");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
                            // The server-side menu receives the same stack instance found in the
                            // curio slot, not a copy made here.
                            return new MercenaryGoblinsBackpackGuiMenu(windowId, inv, backpackStack, -1);
                        }
                    }, buf -> {
                        // The client-side menu construction must read these three values back in
                        // the same order they are written here.
                        buf.m_130055_(backpackStack);
                        buf.writeInt(-1);
                        buf.m_130064_(pos);
                    });
                }
            }
        }
    }
}
