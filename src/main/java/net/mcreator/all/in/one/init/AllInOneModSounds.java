/*
 * Registers five sound events, each with the mod id as namespace and its name as path.
 */
package net.mcreator.all.in.one.init;

import net.mcreator.all.in.one.AllInOneMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.*;

public class AllInOneModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, AllInOneMod.MODID);

	static {
		// The static block runs when REGISTRY is first read, so all five entries exist before the
		// mod constructor binds REGISTRY to the bus; huldufolk_laugh1 becomes
		// all_in_one:huldufolk_laugh1.
		for (String name : new String[] { "huldufolk_hurt1", "huldufolk_hurt2", "huldufolk_laugh1", "huldufolk_laugh2", "huldufolk_laugh3" }) {
			REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(AllInOneMod.MODID, name)));
		}
	}
}
