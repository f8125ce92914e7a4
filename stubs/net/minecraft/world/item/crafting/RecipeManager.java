// Minecraft stand-in: recipes are read from data/*/recipes/ by their serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();
	public RecipeManager() {
		// Any read or parse failure aborts the whole load here, where the game logs the bad recipe
		// and keeps the rest.
		try {
			for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
				try (Stream<Path> files = Files.walk(Path.of(root.toURI()))) {
					for (Path file : files.filter(f -> f.toString().endsWith(".json") && f.getParent().endsWith("recipes")).toList()) {
						JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
						RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
						if (serializer != null)
							recipes.add(serializer.m_6729_(new ResourceLocation(file.getParent().getParent().getFileName() + ":"
									+ file.getFileName().toString().replace(".json", "")), json));
					}
				}
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
	}
	public <C extends net.minecraft.world.Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
	}
}
