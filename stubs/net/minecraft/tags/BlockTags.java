// Minecraft stand-in
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public interface BlockTags {
	TagKey<Block> f_184228_ = new TagKey<>(new ResourceLocation("block"), new ResourceLocation("animals_spawnable_on"));
	TagKey<Block> f_144266_ = new TagKey<>(new ResourceLocation("block"), new ResourceLocation("stone_ore_replaceables"));
}
