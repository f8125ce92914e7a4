package net.mcreator.all.in.one;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/** Client side of the Huldufolk's death: a laugh for the local player. */
public class HuldufolkClientSoundHandler {
	public static void playHuldufolkSound() {
		Player player = Minecraft.m_91087_().f_91074_;
		if (player != null) {
			player.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_laugh1")), 1.0f, 1.0f);
		}
	}
}
