/*
 * JEI plugin that adds the smashing category, fills it with every SmashingRecipe from the client
 * level's recipe manager, and shows the iron hammer as its catalyst. Smashing_Type links the
 * category's UID to the recipe class and is shared by the category's recipe and catalyst
 * registrations.
 */
package net.mcreator.all.in.one.init;

import mezz.jei.api.*;
import mezz.jei.api.registration.*;

import net.mcreator.all.in.one.jei_recipes.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class AllInOneModJeiPlugin implements IModPlugin {
	public static mezz.jei.api.recipe.RecipeType<SmashingRecipe> Smashing_Type = new mezz.jei.api.recipe.RecipeType<>(SmashingRecipeCategory.UID,
			SmashingRecipe.class);

	@Override
	public ResourceLocation getPluginUid() {
		return new ResourceLocation("all_in_one:jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new SmashingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Recipes are read from the client's current level, so that level must exist when JEI
		// calls this.
		registration.addRecipes(Smashing_Type, Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(SmashingRecipe.TYPE.get()));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		registration.addRecipeCatalyst(new ItemStack(AllInOneModItems.IRON_HAMMER.get()), Smashing_Type);
	}
}
