// Minecraft stand-in: stone below y 0, one light level; the client's level sees the server's entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
	private static RecipeManager recipes;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public long dayTime;
	public int light = 15;
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean m_5776_() { return clientSide; }
	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		Level client = Minecraft.m_91087_().f_91073_;
		if (!clientSide && client != null)
			client.entities.add(entity);
		return true;
	}
	public Entity m_6815_(int id) { return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null); }
	/**
	 * The box is ignored, so every entity of the type is returned, unlike the game.
	 */
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return entities.stream().filter(type::isInstance).map(type::cast).toList(); }
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
	}
	public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
	/**
	 * Position and darkening are ignored and one fixed light value is returned, unlike the game.
	 */
	public int m_45524_(BlockPos pos, int darkening) { return light; }
	public int m_151558_() { return 320; }
	public int m_141937_() { return -64; }
	/**
	 * Game time and day time share one counter here.
	 */
	public long m_46467_() { return dayTime; }
	public long m_46468_() { return dayTime; }
	public RecipeManager m_7465_() { if (recipes == null) recipes = new RecipeManager(); return recipes; }
	public void tick() {
		dayTime++;
		new ArrayList<>(entities).stream().filter(Entity::m_6084_).forEach(Entity::m_8119_);
		entities.removeIf(entity -> !entity.m_6084_());
	}
}
