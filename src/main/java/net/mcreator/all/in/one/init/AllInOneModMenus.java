/*
 * Registers the goblin and backpack menu types and, during client setup, binds each one to its
 * screen class. IForgeMenuType.create builds client-side menus with the constructor that takes a
 * FriendlyByteBuf. Each screen therefore opens on a menu rebuilt from the extra data the server
 * wrote.
 */
package net.mcreator.all.in.one.init;

import net.mcreator.all.in.one.AllInOneMod;
import net.mcreator.all.in.one.client.gui.*;
import net.mcreator.all.in.one.world.inventory.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.*;

public class AllInOneModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, AllInOneMod.MODID);
	public static final RegistryObject<MenuType<GoblinMercenaryGuiMenu>> GOBLIN_MERCENARY_GUI = REGISTRY.register("goblin_mercenary_gui",
			() -> IForgeMenuType.create(GoblinMercenaryGuiMenu::new));
	public static final RegistryObject<MenuType<MercenaryGoblinsBackpackGuiMenu>> MERCENARY_GOBLINS_BACKPACK_GUI = REGISTRY
			.register("mercenary_goblins_backpack_gui", () -> IForgeMenuType.create(MercenaryGoblinsBackpackGuiMenu::new));

	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// The bindings are queued onto the main thread inside the client setup event, so they
			// run only on a client.
			MenuScreens.m_96206_(AllInOneModMenus.GOBLIN_MERCENARY_GUI.get(), GoblinMercenaryGuiScreen::new);
			MenuScreens.m_96206_(AllInOneModMenus.MERCENARY_GOBLINS_BACKPACK_GUI.get(), MercenaryGoblinsBackpackGuiScreen::new);
		});
	}
}
