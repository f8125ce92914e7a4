// Forge stand-in: the client makes its copy of the menu from the extra data.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int windowId;
	/**
	 * Always null here; Forge builds a real spawn packet.
	 */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return null; }
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
		player.m_6915_();
		AbstractContainerMenu menu = provider.m_7208_(++windowId, player.m_150109_(), player);
		player.f_36096_ = menu;
		FriendlyByteBuf buf = new FriendlyByteBuf();
		extraData.accept(buf);
		Minecraft client = Minecraft.m_91087_();
		Player local = client.f_91074_;
		// No packet is sent; the local player's copy is built directly.
		if (local != null && client.serverPlayer == player)
			menu.client = local.f_36096_ = menu.m_6772_().create(windowId, local.m_150109_(), buf);
	}
}
