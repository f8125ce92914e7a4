// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
	/**
	 * Creating from this type throws NullPointerException here, while Minecraft's factory for it
	 * returns null.
	 */
	public static final EntityType<Player> f_20532_ = new EntityType<>(null);
	private final BiFunction<EntityType<T>, Level, T> factory;
	public AttributeSupplier attributes;
	private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
	public T m_20615_(Level level) { return factory.apply(this, level); }
	public static class Builder<T extends Entity> {
		private final BiFunction<EntityType<T>, Level, T> factory;
		private Builder(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
		public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { return new Builder<>(factory); }
		/**
		 * The size is ignored, while Minecraft's builder stores it for the type.
		 */
		public Builder<T> m_20699_(float width, float height) { return this; }
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) { return this; }
		public EntityType<T> m_20712_(String name) { return new EntityType<>(factory); }
	}
}
