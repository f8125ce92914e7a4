// Minecraft stand-in
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
	public boolean m_60795_() { return block == Blocks.f_50016_; }
	public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
}
