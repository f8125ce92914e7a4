// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<String, AttributeInstance> attributes = new HashMap<>();
	private final Map<String, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health = 20;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes != null)
			type.attributes.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
		if (attributes.containsKey(Attributes.f_22276_))
			health = (float) attributes.get(Attributes.f_22276_).m_22115_();
	}
	public AttributeInstance m_21051_(String attribute) { return attributes.get(attribute); }
	public float m_21223_() { return health; }
	public boolean m_6084_() { return health > 0; }
	public MobEffectInstance m_21124_(String effect) { return effects.get(effect); }
	public boolean m_21023_(String effect) { return effects.containsKey(effect); }
	public boolean m_21195_(String effect) { return effects.remove(effect) != null; }
	public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }
	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public boolean m_6162_() { return false; }
	public MobType m_6336_() { return MobType.f_21640_; }
	public SoundEvent m_7975_(DamageSource source) { return null; }
	public SoundEvent m_5592_() { return null; }
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || !m_6084_())
			return false;
		// Full damage is taken here, while Minecraft first applies armor, effects and
		// invulnerability time.
		health -= amount;
		if (health <= 0)
			m_6667_(source);
		return true;
	}
	/**
	 * Only zeroes health, while Minecraft instead marks the entity dead and drops loot.
	 */
	public void m_6667_(DamageSource source) { health = 0; }
	public void m_8119_() { super.m_8119_(); effects.values().removeIf(effect -> !effect.tickDown()); }
	public void m_7380_(CompoundTag tag) {
		CompoundTag gear = new CompoundTag();
		for (EquipmentSlot slot : EquipmentSlot.values())
			gear.m_128365_(slot.name(), m_6844_(slot).m_41739_(new CompoundTag()));
		// Equipment and attribute base values go under this stub's own keys, not Minecraft's
		// layout, and health and effects are not saved.
		tag.m_128365_("Equipment", gear);
		attributes.forEach((name, attribute) -> tag.m_128347_(name, attribute.m_22115_()));
	}
	public void m_7378_(CompoundTag tag) {
		CompoundTag gear = tag.m_128469_("Equipment");
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (gear.m_128441_(slot.name()))
				m_8061_(slot, ItemStack.m_41712_(gear.m_128469_(slot.name())));
		attributes.forEach((name, attribute) -> { if (tag.m_128441_(name)) attribute.m_22100_(tag.m_128459_(name)); });
	}
}
