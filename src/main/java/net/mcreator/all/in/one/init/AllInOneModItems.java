/*
 * Registers two items, each built with m_41487_(1): the iron hammer, which JEI shows as the
 * smashing catalyst, and the backpack, which the backpack menu's storage slots refuse.
 */
package net.mcreator.all.in.one.init;

import net.mcreator.all.in.one.AllInOneMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class AllInOneModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, AllInOneMod.MODID);
	public static final RegistryObject<Item> IRON_HAMMER = REGISTRY.register("iron_hammer", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> MERCENARY_GOBLINS_BACKPACK = REGISTRY.register("mercenary_goblins_backpack",
			() -> new Item(new Item.Properties().m_41487_(1)));
}
