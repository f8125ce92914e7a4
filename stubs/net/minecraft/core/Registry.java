// Minecraft stand-in: tags are read from data/<namespace>/tags/<name>s/.
package net.minecraft.core;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final ResourceLocation key;
	private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
	public Registry(String name) { this.key = new ResourceLocation(name); }
	public ResourceLocation m_123023_() { return key; }
	public void register(ResourceLocation name, T value) { byName.put(name, value); }
	public T getValue(ResourceLocation name) { return byName.get(name); }
	public ResourceLocation getKey(T value) {
		return byName.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
	public Set<ResourceLocation> getKeys() { return byName.keySet(); }
	public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
		InputStream in = Registry.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/" + key.path() + "s/"
				+ tag.location().path() + ".json");
		if (in == null)
			return Optional.empty();
		List<Holder<T>> holders = new ArrayList<>();
		for (JsonElement id : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
			T value = getValue(new ResourceLocation(id.getAsString()));
			// Unknown ids and "#" tag references are skipped silently here, while Minecraft
			// expands nested tags and reports missing required entries.
			if (value != null)
				holders.add(() -> value);
		}
		return Optional.of(new HolderSet.Named<>(holders));
	}
}
