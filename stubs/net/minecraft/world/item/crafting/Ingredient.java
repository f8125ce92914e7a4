// Minecraft stand-in
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
	private final ItemStack[] items;
	private Ingredient(List<ItemStack> items) { this.items = items.toArray(new ItemStack[0]); }
	public ItemStack[] m_43908_() { return items; }
	/**
	 * An empty ingredient matches nothing here, where the game's matches only empty stacks.
	 */
	public boolean test(ItemStack stack) {
		return Arrays.stream(items).anyMatch(item -> !stack.m_41619_() && ItemStack.m_41656_(item, stack));
	}
	public static Ingredient m_43917_(JsonElement json) {
		List<ItemStack> stacks = new ArrayList<>();
		for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
			// Only item entries are read; the game also accepts tag entries.
			Item item = BuiltInRegistries.f_257033_.getValue(new ResourceLocation(element.getAsJsonObject().get("item").getAsString()));
			if (item == null)
				throw new JsonSyntaxException("Unknown item " + element);
			stacks.add(new ItemStack(item));
		}
		return new Ingredient(stacks);
	}
	public void m_43923_(FriendlyByteBuf buf) { buf.m_130130_(items.length); for (ItemStack item : items) buf.m_130055_(item); }
	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = buf.m_130242_(); i > 0; i--)
			stacks.add(buf.m_130267_());
		return new Ingredient(stacks);
	}
}
