// Minecraft stand-in, with the game's items that the data files name.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	/**
	 * Unknown names give null here, while Minecraft's item registry falls back to air.
	 */
	public static final Registry<Item> f_257033_ = new Registry<>("item");
	static {
		for (String name : "iron_sword stone_axe iron_pickaxe cobblestone gravel flint".split(" "))
			f_257033_.register(new ResourceLocation(name), new Item(new Item.Properties()));
		for (ArmorItem.Type type : ArmorItem.Type.values())
			f_257033_.register(new ResourceLocation("iron_" + type.name().toLowerCase()), new ArmorItem(type));
	}
}
