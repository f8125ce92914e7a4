/*
 * Mod entry point. Its constructor binds each deferred registry to the mod event bus: sounds,
 * items, entities, menus, and smashing recipe types and serializers. It then adds the setup,
 * attribute, renderer, screen and key-mapping listeners, and registers the one network message
 * that the backpack key sends. The client-tick listener alone goes on the game-wide Forge bus,
 * because key presses are read on every game tick, not during loading.
 */
package net.mcreator.all.in.one;

import net.mcreator.all.in.one.init.*;
import net.mcreator.all.in.one.init.AllInOneModKeyMappings.OpenBackpackMessage;
import net.mcreator.all.in.one.jei_recipes.SmashingRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("all_in_one")
public class AllInOneMod {
	public static final String MODID = "all_in_one";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both client and server must report the same version string, since PROTOCOL_VERSION::equals
	 * is the acceptance test on each side.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public AllInOneMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AllInOneModSounds.REGISTRY.register(bus);
		AllInOneModItems.REGISTRY.register(bus);
		AllInOneModEntities.REGISTRY.register(bus);
		AllInOneModMenus.REGISTRY.register(bus);
		SmashingRecipe.TYPES.register(bus);
		SmashingRecipe.SERIALIZERS.register(bus);
		bus.addListener(AllInOneModEntities::init);
		bus.addListener(AllInOneModEntities::registerAttributes);
		// Id 0 binds the empty message to its encoder, its decoding constructor and its server
		// handler.
		PACKET_HANDLER.registerMessage(0, OpenBackpackMessage.class, OpenBackpackMessage::buffer, OpenBackpackMessage::new,
				OpenBackpackMessage::handler);
		bus.addListener(AllInOneModEntities::registerEntityRenderers);
		bus.addListener(AllInOneModMenus::clientLoad);
		bus.addListener(AllInOneModKeyMappings::registerKeyMappings);
		MinecraftForge.EVENT_BUS.addListener(AllInOneModKeyMappings::onClientTick);
	}
}
