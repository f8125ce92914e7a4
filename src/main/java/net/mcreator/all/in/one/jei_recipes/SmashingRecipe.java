/*
 * Smashing recipe type and its serializer; each recipe holds a tools ingredient, an input
 * ingredient and a list of ChanceResults. A recipe matches, through inputSlot, when the input and
 * one tool sit in two different slots of a container. GoblinMercenaryEntity uses the returned slot
 * to consume one input and rolls each result itself. The single-result methods report only the
 * first result. The serializer reads recipes from JSON and copies them over the network, where JEI
 * reads them on the client.
 */
package net.mcreator.all.in.one.jei_recipes;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.*;

/** One of the tools beside the input turns it into results, each with a chance and a count range. */
public class SmashingRecipe implements Recipe<Container> {
	/**
	 * AllInOneMod binds both registries to the mod bus; TYPE and SERIALIZER share the id
	 * all_in_one:smashing.
	 */
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "all_in_one");
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "all_in_one");
	public static final RegistryObject<RecipeType<SmashingRecipe>> TYPE = TYPES.register("smashing", () -> new RecipeType<>() {
	});
	public static final RegistryObject<RecipeSerializer<SmashingRecipe>> SERIALIZER = SERIALIZERS.register("smashing", Serializer::new);
	private final ResourceLocation id;
	private final Ingredient tools;
	private final Ingredient input;
	private final List<ChanceResult> results;

	public SmashingRecipe(ResourceLocation id, Ingredient tools, Ingredient input, List<ChanceResult> results) {
		this.id = id;
		this.tools = tools;
		this.input = input;
		this.results = results;
	}

	public List<ItemStack> getAllDisplayTools() {
		return Arrays.asList(tools.m_43908_());
	}

	/**
	 * Returns the same list as getAllDisplayTools.
	 */
	public List<ItemStack> getIndividualTools() {
		return getAllDisplayTools();
	}

	public List<ItemStack> getAllDisplayInputs() {
		return Arrays.asList(input.m_43908_());
	}

	public List<ChanceResult> getRollableResults() {
		return results;
	}

	/** The slot holding the input while another slot holds one of the tools, or -1. */
	public int inputSlot(Container container) {
		for (int i = 0; i < container.m_6643_(); i++) {
			for (int j = 0; j < container.m_6643_(); j++) {
				// j != i stops one stack from counting as both input and tool. With [hammer,
				// cobblestone, empty], the hammer fails as input at i = 0. At i = 1 the
				// cobblestone passes and the hammer at j = 0 is a tool, so 1 is returned.
				if (j != i && input.test(container.m_8020_(i)) && tools.test(container.m_8020_(j))) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public boolean m_5818_(Container container, Level level) {
		// Only the slot pairing decides a match; the level is not consulted.
		return inputSlot(container) >= 0;
	}

	@Override
	public ItemStack m_5874_(Container container, RegistryAccess access) {
		return m_8043_(access).m_41777_();
	}

	@Override
	public boolean m_8004_(int width, int height) {
		// Any grid size is accepted.
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess access) {
		// An empty result list gives the empty stack; otherwise the first result's own stack is
		// returned, which m_5874_ copies.
		return results.isEmpty() ? ItemStack.f_41583_ : results.get(0).getStack();
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_() {
		return TYPE.get();
	}

	/**
	 * Components named getStack, getChance, getMinCount and getMaxCount make the record's
	 * accessors read as getters.
	 */
	public record ChanceResult(ItemStack getStack, float getChance, int getMinCount, int getMaxCount) {
	}

	/** JSON: "tools", "input" and "results", each an "item" with "chance", "min" and "max", by default 1. */
	public static class Serializer implements RecipeSerializer<SmashingRecipe> {
		@Override
		public SmashingRecipe m_6729_(ResourceLocation id, JsonObject json) {
			List<ChanceResult> results = new ArrayList<>();
			// "results" is required; each entry needs an "item" id.
			for (JsonElement element : json.getAsJsonArray("results")) {
				JsonObject result = element.getAsJsonObject();
				ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(result.get("item").getAsString())));
				int min = result.has("min") ? result.get("min").getAsInt() : 1;
				results.add(new ChanceResult(stack, result.has("chance") ? result.get("chance").getAsFloat() : 1.0f, min,
						result.has("max") ? result.get("max").getAsInt() : min));
			}
			return new SmashingRecipe(id, Ingredient.m_43917_(json.get("tools")), Ingredient.m_43917_(json.get("input")), results);
		}

		@Override
		public SmashingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			Ingredient tools = Ingredient.m_43940_(buf);
			Ingredient input = Ingredient.m_43940_(buf);
			List<ChanceResult> results = new ArrayList<>();
			// The count written first is read into i and counted down, one result per pass.
			for (int i = buf.m_130242_(); i > 0; i--) {
				// Arguments are evaluated left to right, so the reads run stack, chance, min, max,
				// the order m_6178_ writes them.
				results.add(new ChanceResult(buf.m_130267_(), buf.readFloat(), buf.m_130242_(), buf.m_130242_()));
			}
			return new SmashingRecipe(id, tools, input, results);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, SmashingRecipe recipe) {
			// Tools are written before input, the same order m_8005_ reads them.
			recipe.tools.m_43923_(buf);
			recipe.input.m_43923_(buf);
			buf.m_130130_(recipe.results.size());
			for (ChanceResult result : recipe.results) {
				buf.m_130055_(result.getStack());
				buf.writeFloat(result.getChance());
				buf.m_130130_(result.getMinCount());
				buf.m_130130_(result.getMaxCount());
			}
		}
	}
}
