/*
 * A press of client key B sends an empty OpenBackpackMessage to the server, whose handler runs
 * OpenBackpackOnKeyPressedProcedure for the sending player. registerKeyMappings and onClientTick
 * take effect only once the mod constructor adds them as listeners.
 */
package net.mcreator.all.in.one.init;

import java.util.function.Supplier;

import org.lwjgl.glfw.GLFW;

import net.mcreator.all.in.one.AllInOneMod;
import net.mcreator.all.in.one.procedures.OpenBackpackOnKeyPressedProcedure;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkEvent;

public class AllInOneModKeyMappings {
	public static final KeyMapping OPEN_BACKPACK = new KeyMapping("key.all_in_one.open_backpack", GLFW.GLFW_KEY_B, "key.categories.inventory");

	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_BACKPACK);
	}

	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Looping until no press is left sends one message for each press queued since the last
		// tick.
		while (OPEN_BACKPACK.m_90859_()) {
			AllInOneMod.PACKET_HANDLER.sendToServer(new OpenBackpackMessage());
		}
	}

	/** Sent to the server when the backpack key is pressed. */
	public static class OpenBackpackMessage {
		public OpenBackpackMessage() {
		}

		public OpenBackpackMessage(FriendlyByteBuf buffer) {
		}

		/**
		 * The message carries no data, so encoding and the decoding constructor do nothing.
		 */
		public static void buffer(OpenBackpackMessage message, FriendlyByteBuf buffer) {
		}

		public static void handler(OpenBackpackMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued onto the server thread and given arguments that are all read from
			// the sending player.
			context.enqueueWork(() -> OpenBackpackOnKeyPressedProcedure.execute(context.getSender().m_9236_(), context.getSender().m_20185_(),
					context.getSender().m_20186_(), context.getSender().m_20189_(), context.getSender()));
			// The packet is marked handled at once; the queued work still runs later.
			context.setPacketHandled(true);
		}
	}
}
