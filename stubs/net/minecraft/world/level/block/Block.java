// Minecraft stand-in
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final List<TagKey<Block>> tags;
	private final BlockState state = new BlockState(this);
	@SafeVarargs
	public Block(TagKey<Block>... tags) { this.tags = List.of(tags); }
	public BlockState m_49966_() { return state; }
}
