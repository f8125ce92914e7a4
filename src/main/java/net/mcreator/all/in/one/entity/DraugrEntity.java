/*
 * Defines a zombie-based mob that spawns with random gear drawn from an item tag and switches
 * between two fixed movement speeds depending on whether it has a live target. At construction,
 * equipRandomItems fills slots at random and ensureWeaponEquipped then makes sure the main hand
 * holds something, recording this in hasSpawnedWithWeapon. That flag and the five equipment slots
 * are written to and read back from the entity's tag, so a reloaded entity keeps its gear and is
 * not re-armed. Speed switching is done twice over, by ChaseSpeedGoal and by the server tick, both
 * driven by the shared isChasing flag.
 */
package net.mcreator.all.in.one.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.mcreator.all.in.one.init.AllInOneModEntities;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class DraugrEntity extends Zombie {
	/**
	 * Both equipping methods read this tag from the item registry; if the tag is absent or empty,
	 * neither of them equips anything.
	 */
	public static final TagKey<Item> ALLOWED_ITEMS = TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
			new ResourceLocation("all_in_one:draugr_can_spawn_with"));
	private static final double NORMAL_SPEED = 0.23;
	private static final double CHASING_SPEED = 0.35;
	private boolean isChasing = false;
	/**
	 * Once true, ensureWeaponEquipped does nothing, so an entity whose weapon is later lost is not
	 * re-armed.
	 */
	private boolean hasSpawnedWithWeapon = false;
	/**
	 * Set by m_7378_ so that the first server tick after a load skips the weapon check, then
	 * cleared by that tick.
	 */
	private boolean justLoaded = false;

	public DraugrEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet's contents are ignored; the entity is built from the registered DRAUGR type.
		this(AllInOneModEntities.DRAUGR.get(), world);
	}

	public DraugrEntity(EntityType<DraugrEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 5;
		this.m_21557_(false);
		this.m_6863_(false);
		// Random gear comes first so that ensureWeaponEquipped only forces a weapon when the
		// random pass left the main hand empty.
		if (!justLoaded) {
			equipRandomItems();
			ensureWeaponEquipped();
		}
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Registered at priority 6 with only the MOVE flag.
		this.f_21345_.m_25352_(6, new ChaseSpeedGoal(this));
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		ItemStack mainHand = this.m_6844_(EquipmentSlot.MAINHAND);
		ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
		ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
		ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
		ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
		// Each slot key is written only when m_41619_ is false for its stack, so a missing key
		// means nothing was saved for that slot.
		if (!mainHand.m_41619_()) {
			tag.m_128365_("MainHand", mainHand.m_41739_(new CompoundTag()));
		}
		if (!head.m_41619_()) {
			tag.m_128365_("Head", head.m_41739_(new CompoundTag()));
		}
		if (!chest.m_41619_()) {
			tag.m_128365_("Chest", chest.m_41739_(new CompoundTag()));
		}
		if (!legs.m_41619_()) {
			tag.m_128365_("Legs", legs.m_41739_(new CompoundTag()));
		}
		if (!feet.m_41619_()) {
			tag.m_128365_("Feet", feet.m_41739_(new CompoundTag()));
		}
		// Saved so that a reload does not run forceEquipWeapon a second time.
		tag.m_128379_("HasSpawnedWithWeapon", hasSpawnedWithWeapon);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// The chase flag follows the saved base speed.
		isChasing = this.m_21051_(Attributes.f_22279_).m_22115_() == CHASING_SPEED;
		// Makes the next server tick skip ensureWeaponEquipped.
		justLoaded = true;
		// A key absent from the tag leaves that slot as the superclass load left it.
		if (tag.m_128441_("MainHand")) {
			ItemStack mainHand = ItemStack.m_41712_(tag.m_128469_("MainHand"));
			this.m_8061_(EquipmentSlot.MAINHAND, mainHand);
		}
		if (tag.m_128441_("Head")) {
			ItemStack head = ItemStack.m_41712_(tag.m_128469_("Head"));
			this.m_8061_(EquipmentSlot.HEAD, head);
		}
		if (tag.m_128441_("Chest")) {
			ItemStack chest = ItemStack.m_41712_(tag.m_128469_("Chest"));
			this.m_8061_(EquipmentSlot.CHEST, chest);
		}
		if (tag.m_128441_("Legs")) {
			ItemStack legs = ItemStack.m_41712_(tag.m_128469_("Legs"));
			this.m_8061_(EquipmentSlot.LEGS, legs);
		}
		if (tag.m_128441_("Feet")) {
			ItemStack feet = ItemStack.m_41712_(tag.m_128469_("Feet"));
			this.m_8061_(EquipmentSlot.FEET, feet);
		}
		hasSpawnedWithWeapon = tag.m_128471_("HasSpawnedWithWeapon");
		// An entity saved with an empty hand before it was ever armed gets its weapon here and is
		// marked as armed.
		if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && !hasSpawnedWithWeapon) {
			forceEquipWeapon();
			hasSpawnedWithWeapon = true;
		}
	}

	class ChaseSpeedGoal extends Goal {
		private final DraugrEntity entity;

		public ChaseSpeedGoal(DraugrEntity entity) {
			this.entity = entity;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// True only for a non-null target whose m_6084_ is true; m_8045_ reuses this test, so
			// the goal keeps running exactly as long as such a target exists.
			return this.entity.m_5448_() != null && this.entity.m_5448_().m_6084_();
		}

		@Override
		public boolean m_8045_() {
			return this.m_8036_();
		}

		@Override
		public void m_8056_() {
			this.entity.isChasing = true;
			updateSpeed();
		}

		@Override
		public void m_8041_() {
			this.entity.isChasing = false;
			updateSpeed();
		}

		@Override
		public void m_8037_() {
			// Only writes the attribute when the flag changes, so a target that stays valid causes
			// no repeated writes.
			if (this.entity.m_5448_() != null && this.entity.m_5448_().m_6084_()) {
				if (!this.entity.isChasing) {
					this.entity.isChasing = true;
					updateSpeed();
				}
			} else {
				if (this.entity.isChasing) {
					this.entity.isChasing = false;
					updateSpeed();
				}
			}
		}

		private void updateSpeed() {
			AttributeInstance speedAttribute = this.entity.m_21051_(Attributes.f_22279_);
			// With no speed attribute the flag still changes but the speed stays as it is.
			if (speedAttribute != null) {
				if (this.entity.isChasing) {
					speedAttribute.m_22100_(CHASING_SPEED);
				} else {
					speedAttribute.m_22100_(NORMAL_SPEED);
				}
			}
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Only runs when m_5776_ is false for the level, so the client never changes speed or
		// equipment.
		if (!this.m_9236_().m_5776_()) {
			if (this.m_6162_()) {
				this.m_6863_(false);
			}
			AttributeInstance speedAttribute = this.m_21051_(Attributes.f_22279_);
			if (speedAttribute != null) {
				// Uses the same target test as ChaseSpeedGoal and the same isChasing flag;
				// whichever of the two runs first changes the speed, and the other then sees a
				// matching flag and writes nothing.
				LivingEntity target = this.m_5448_();
				if (target != null && target.m_6084_()) {
					if (!this.isChasing) {
						this.isChasing = true;
						speedAttribute.m_22100_(CHASING_SPEED);
					}
				} else {
					if (this.isChasing) {
						this.isChasing = false;
						speedAttribute.m_22100_(NORMAL_SPEED);
					}
				}
			}
			// Skip the weapon check on the first tick after loading from saved data
			if (!justLoaded) {
				ensureWeaponEquipped();
			} else {
				justLoaded = false;
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Damage of type f_268631_ is refused before it reaches the superclass.
		if (damagesource.m_276093_(DamageTypes.f_268631_)) {
			return false;
		}
		boolean result = super.m_6469_(damagesource, amount);
		if (this.m_6162_()) {
			this.m_6863_(false);
		}
		return result;
	}

	@Override
	public void m_6863_(boolean baby) {
		// Whatever value is passed, the superclass always receives false.
		super.m_6863_(false);
	}

	public boolean m_6162_() {
		return false;
	}

	private void ensureWeaponEquipped() {
		// Runs its check at most once per entity: the flag is set even when the hand was already
		// filled.
		if (!hasSpawnedWithWeapon) {
			ItemStack mainHand = this.m_6844_(EquipmentSlot.MAINHAND);
			if (mainHand.m_41619_()) {
				forceEquipWeapon();
			}
			hasSpawnedWithWeapon = true;
		}
	}

	// Picks a random non-armor item from the tag, falling back to any tagged item
	private void forceEquipWeapon() {
		Optional<HolderSet.Named<Item>> tag = BuiltInRegistries.f_257033_.m_203431_(ALLOWED_ITEMS);
		if (tag.isPresent()) {
			List<Item> allowedItems = new ArrayList<>();
			tag.get().forEach(holder -> allowedItems.add(holder.m_203334_()));
			if (!allowedItems.isEmpty()) {
				List<Item> weapons = new ArrayList<>();
				for (Item item : allowedItems) {
					if (!(item instanceof ArmorItem) && !(item instanceof ElytraItem)) {
						weapons.add(item);
					}
				}
				// If the tag holds only armour and elytras, the whole list is used, so the main
				// hand can then receive one of those items.
				List<Item> itemsToUse = weapons.isEmpty() ? allowedItems : weapons;
				// The index comes from m_188503_ with the list size as its bound; the list is
				// known to be non-empty here.
				Item randomWeapon = itemsToUse.get(this.f_19796_.m_188503_(itemsToUse.size()));
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(randomWeapon));
			}
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.death"));
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.ambient"));
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	public boolean m_5884_() {
		return false;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder m_34328_() {
		// Builds on Zombie's attribute set and overrides f_22287_ with 0.0.
		return Zombie.m_34328_().m_22268_(Attributes.f_22287_, 0.0);
	}

	// Randomly fills each equipment slot at most once from the tagged items
	private void equipRandomItems() {
		Optional<HolderSet.Named<Item>> tag = BuiltInRegistries.f_257033_.m_203431_(ALLOWED_ITEMS);
		if (!tag.isPresent())
			return;
		List<Item> allAllowedItems = new ArrayList<>();
		tag.get().forEach(holder -> allAllowedItems.add(holder.m_203334_()));
		if (allAllowedItems.isEmpty())
			return;
		boolean hasMainHand = false;
		boolean hasHead = false;
		boolean hasChest = false;
		boolean hasLegs = false;
		boolean hasFeet = false;
		int attempts = 0;
		// Caps the draws at twice the number of tagged items, never more than 10: three items
		// allow 6 draws and eight items allow 10.
		int maxAttempts = Math.min(10, allAllowedItems.size() * 2);
		// Stops early once all five slots are filled.
		while (attempts < maxAttempts && !(hasMainHand && hasHead && hasChest && hasLegs && hasFeet)) {
			Item randomItem = allAllowedItems.get(this.f_19796_.m_188503_(allAllowedItems.size()));
			EquipmentSlot slot = determineEquipmentSlot(randomItem);
			// A draw for an already filled slot is discarded but still uses up an attempt.
			if (slot == EquipmentSlot.MAINHAND && hasMainHand) {
				attempts++;
				continue;
			}
			if (slot == EquipmentSlot.HEAD && hasHead) {
				attempts++;
				continue;
			}
			if (slot == EquipmentSlot.CHEST && hasChest) {
				attempts++;
				continue;
			}
			if (slot == EquipmentSlot.LEGS && hasLegs) {
				attempts++;
				continue;
			}
			if (slot == EquipmentSlot.FEET && hasFeet) {
				attempts++;
				continue;
			}
			// Each usable draw equips its item only when the random float is below 0.4f; a failed
			// roll also uses up an attempt, so several slots may stay empty.
			if (this.f_19796_.m_188501_() < 0.4f) {
				this.m_8061_(slot, new ItemStack(randomItem));
				if (slot == EquipmentSlot.MAINHAND)
					hasMainHand = true;
				else if (slot == EquipmentSlot.HEAD)
					hasHead = true;
				else if (slot == EquipmentSlot.CHEST)
					hasChest = true;
				else if (slot == EquipmentSlot.LEGS)
					hasLegs = true;
				else if (slot == EquipmentSlot.FEET)
					hasFeet = true;
			}
			attempts++;
		}
	}

	private EquipmentSlot determineEquipmentSlot(Item item) {
		// Armour maps to the slot of its type; any armour type other than the four listed falls
		// back to the main hand.
		if (item instanceof ArmorItem armor) {
			ArmorItem.Type type = armor.m_266204_();
			switch (type) {
			case HELMET:
				return EquipmentSlot.HEAD;
			case CHESTPLATE:
				return EquipmentSlot.CHEST;
			case LEGGINGS:
				return EquipmentSlot.LEGS;
			case BOOTS:
				return EquipmentSlot.FEET;
			default:
				return EquipmentSlot.MAINHAND;
			}
		}
		// Elytras go to the chest slot, and every other item goes to the main hand.
		if (item instanceof ElytraItem) {
			return EquipmentSlot.CHEST;
		}
		return EquipmentSlot.MAINHAND;
	}
}
