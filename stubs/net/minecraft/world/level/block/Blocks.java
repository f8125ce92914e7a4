// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public interface Blocks {
	Block f_50016_ = new Block();
	Block f_50069_ = new Block(BlockTags.f_144266_);
	Block f_49992_ = new Block();
}
