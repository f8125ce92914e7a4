// Stand-in launcher doing Forge's and JEI's part in starting the mod; main also ticks the mod's mobs.
package net.minecraftforge.standin;

import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import mezz.jei.api.*;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Launcher {
	public static Jei jei;
	public static RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
	public static EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	public static void start() throws Exception {
		if (jei != null)
			return;
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		List<IModPlugin> plugins = new ArrayList<>();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace('/', '.');
			Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader());
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
			if (type.isAnnotationPresent(JeiPlugin.class))
				plugins.add((IModPlugin) type.getConstructor().newInstance());
		}
		// Forge posts RegisterEvent once for each registry, but here a single instance is posted
		// once for all of them.
		for (Event event : List.of(new RegisterEvent(), new EntityAttributeCreationEvent(), new FMLCommonSetupEvent(), keys, renderers,
				new FMLClientSetupEvent()))
			FMLJavaModLoadingContext.get().getModEventBus().post(event);
		Minecraft.m_91087_().f_91073_ = new Level(true);
		jei = new Jei(plugins);
	}
	private static List<ResourceLocation> mine(Registry<?> registry) {
		return registry.getKeys().stream().filter(key -> !key.namespace().equals("minecraft")).toList();
	}
	public static void main(String[] args) throws Exception {
		start();
		for (Registry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES,
				ForgeRegistries.SOUND_EVENTS, ForgeRegistries.RECIPE_TYPES, ForgeRegistries.RECIPE_SERIALIZERS))
			System.out.println(registry.m_123023_().path() + ": " + mine(registry));
		System.out.println("keys: " + keys.keys + "\nrenderers: " + renderers.renderers.size());
		jei.recipes.forEach((type, list) -> System.out.println("JEI " + type.getUid() + ": " + list.size() + " recipes, catalysts " + jei.catalysts.get(type)));
		Level level = new Level(false);
		for (ResourceLocation id : mine(ForgeRegistries.ENTITY_TYPES))
			level.m_7967_(ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(level));
		for (int tick = 0; tick < 100; tick++)
			level.tick();
		for (Entity entity : level.entities)
			if (entity instanceof Mob mob)
				System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_()) + ": health " + mob.m_21223_() + ", main hand "
						+ mob.m_6844_(EquipmentSlot.MAINHAND));
	}
	public static class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
		public final List<IRecipeCategory<?>> categories = new ArrayList<>();
		public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
		public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
		Jei(List<IModPlugin> plugins) {
			plugins.forEach(plugin -> plugin.registerCategories(this));
			plugins.forEach(plugin -> plugin.registerRecipes(this));
			plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
		}
		public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
		public IJeiHelpers getJeiHelpers() { return this; }
		public IGuiHelper getGuiHelper() { return this; }
		public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, key -> new ArrayList<>()).addAll(added); }
		/**
		 * JEI registers the catalyst for every type given, but this records the stack only under
		 * the first type.
		 */
		public void addRecipeCatalyst(ItemStack stack, RecipeType<?>... types) { catalysts.computeIfAbsent(types[0], key -> new ArrayList<>()).add(stack); }
		public IDrawableStatic getSlotDrawable() { return (graphics, x, y) -> graphics.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B); }
		/**
		 * Both of these drawables draw nothing, where JEI's render real content.
		 */
		public IDrawableStatic createBlankDrawable(int width, int height) { return (graphics, x, y) -> {}; }
		public <V> IDrawable createDrawableIngredient(Class<V> type, V ingredient) { return (graphics, x, y) -> {}; }
		public static <T> List<Slot> layout(IRecipeCategory<T> category, Object recipe) {
			List<Slot> slots = new ArrayList<>();
			category.setRecipe((role, x, y) -> {
				slots.add(new Slot(x, y));
				return slots.get(slots.size() - 1);
			}, (T) recipe, null);
			return slots;
		}
		public static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
			public final int x, y;
			public final List<ItemStack> stacks = new ArrayList<>();
			private final List<BiConsumer<IRecipeSlotView, List<Component>>> tooltips = new ArrayList<>();
			Slot(int x, int y) { this.x = x; this.y = y; }
			/**
			 * The slot name is ignored.
			 */
			public IRecipeSlotBuilder setSlotName(String name) { return this; }
			public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
			public IRecipeSlotBuilder addTooltipCallback(BiConsumer<IRecipeSlotView, List<Component>> callback) { tooltips.add(callback); return this; }
			public <V> Optional<V> getDisplayedIngredient(Class<V> type) { return stacks.stream().findFirst().map(type::cast); }
			public List<Component> tooltip() {
				List<Component> lines = new ArrayList<>();
				tooltips.forEach(callback -> callback.accept(this, lines));
				return lines;
			}
		}
	}
}
