/*
 * Defines a small ground mob that, once struck by a living attacker, waits out a short panic
 * delay, then applies the f_19609_ effect to itself and runs directly away from that attacker.
 * Separately, it keeps f_19606_ refreshed and gains f_19609_ during each night window. Server-side
 * state sits in plain fields shared by the tick method, the damage handler and the inner flee
 * goal. The damage handler arms the counters, the tick method counts them down and applies
 * effects, and the flee goal steers movement and clears the attack state when its timer runs out.
 * All state round-trips through NBT, and the attacker is found again by UUID after loading.
 */
package net.mcreator.all.in.one.entity;

import java.util.EnumSet;
import java.util.UUID;

import net.mcreator.all.in.one.HuldufolkClientSoundHandler;
import net.mcreator.all.in.one.init.AllInOneModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Timers here are counted in server ticks, and all state changes happen only on the server side.
 */
public class HuldufolkEntity extends PathfinderMob {
	// ======== Constants ========
	private static final int RESISTANCE_DURATION = 100;
	private static final int RESISTANCE_AMPLIFIER = 1;
	private static final int INVISIBILITY_DURATION_ON_HIT = 1200; // 60 seconds in ticks
	private static final int NIGHT_INVISIBILITY_DURATION = 200; // 10 seconds in ticks
	private static final int NIGHT_INVISIBILITY_AMPLIFIER = 0;
	private static final int AMBIENT_SOUND_CHANCE = 20; // 1 in 20 chance

	// ======== State Tracking ========
	private boolean hasPlayedNightSound = false;
	/**
	 * Remembers whether the previous night check fell inside the night window, so the pitch-0.8
	 * dawn sound plays only on the first check after night ends.
	 */
	private boolean wasNightLastTick = false;
	/**
	 * Ticks left in the post-attack hidden period; set to 1200 when the panic delay expires, and
	 * reaching zero ends the attack state.
	 */
	private int invisibilityTimer = 0;
	private boolean wasAttacked = false;
	/**
	 * Ticks between a hit and the reaction; the damage handler sets it to 40, and it stays at zero
	 * afterwards until the next qualifying hit.
	 */
	private int panicDelay = 10;
	/**
	 * Remaining goal ticks of fleeing; the flee goal runs only while this is positive.
	 */
	private int fleeTimer = 0;
	private LivingEntity lastAttacker = null;
	/**
	 * Kept alongside the entity reference because only the UUID survives saving;
	 * restoreLastAttacker uses it to find the entity again.
	 */
	private UUID lastAttackerUUID = null;
	/**
	 * Passed as the speed argument to the navigation call in the flee goal.
	 */
	private double panicSpeed = 1.8;
	/**
	 * Set only by the NBT read; the tick method consults it to restore saved state before resuming
	 * countdowns.
	 */
	private boolean justLoaded = false;
	/**
	 * One-shot guard for the reveal sound; cleared each time f_19609_ is applied so the next
	 * reveal plays once.
	 */
	private boolean hasPlayedVisibilitySound = false;

	// ======== Constructors ========
	public HuldufolkEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet contents are not read; the entity is built from the registered HULDUFOLK
		// type.
		this(AllInOneModEntities.HULDUFOLK.get(), world);
	}

	public HuldufolkEntity(EntityType<HuldufolkEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 2;
		m_21557_(false);
		m_6210_();
		m_21441_(BlockPathTypes.WATER, 8.0f);
		m_21441_(BlockPathTypes.WATER_BORDER, 4.0f);
		m_21441_(BlockPathTypes.LAVA, 16.0f);
		m_21441_(BlockPathTypes.DANGER_FIRE, 8.0f);
	}

	// ======== Entity Serialization ========
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("WasAttacked", wasAttacked);
		compound.m_128405_("InvisibilityTimer", invisibilityTimer);
		compound.m_128405_("FleeTimer", fleeTimer);
		compound.m_128405_("PanicDelay", panicDelay);
		compound.m_128379_("HasPlayedNightSound", hasPlayedNightSound);
		compound.m_128379_("WasNightLastTick", wasNightLastTick);
		compound.m_128379_("HasPlayedVisibilitySound", hasPlayedVisibilitySound);

		// Prefers the live attacker's UUID and falls back to the stored one, so an attacker not
		// yet found again after an earlier load is still carried into the next save.
		if (lastAttacker != null) {
			compound.m_128362_("LastAttackerUUID", lastAttacker.m_20148_());
		} else if (lastAttackerUUID != null) {
			compound.m_128362_("LastAttackerUUID", lastAttackerUUID);
		}

		compound.m_128356_("SavedTime", this.m_9236_().m_46467_());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		wasAttacked = compound.m_128471_("WasAttacked");
		invisibilityTimer = compound.m_128451_("InvisibilityTimer");
		fleeTimer = compound.m_128451_("FleeTimer");
		panicDelay = compound.m_128451_("PanicDelay");
		hasPlayedNightSound = compound.m_128471_("HasPlayedNightSound");
		wasNightLastTick = compound.m_128471_("WasNightLastTick");
		hasPlayedVisibilitySound = compound.m_128471_("HasPlayedVisibilitySound");

		// Guarded by the key check so a missing key leaves the current UUID untouched.
		if (compound.m_128441_("LastAttackerUUID")) {
			lastAttackerUUID = compound.m_128342_("LastAttackerUUID");
		}

		// The attacker reference is not rebuilt here; the flag defers that lookup to the next
		// server tick.
		justLoaded = true;
	}

	// ======== UUID Restoration ========
	private void restoreLastAttacker() {
		// Runs only while a saved flee is still in progress: attack flagged, flee ticks left and a
		// UUID known. It accepts the first live entity with that UUID in the area from m_20191_
		// and m_82400_(32). If there is no match, lastAttacker stays null, which keeps the flee
		// goal from starting.
		if (justLoaded && lastAttackerUUID != null && wasAttacked && fleeTimer > 0) {
			if (this.m_9236_() != null) {
				for (LivingEntity entity : this.m_9236_().m_45976_(
						LivingEntity.class,
						this.m_20191_().m_82400_(32))) {
					if (entity.m_20148_().equals(lastAttackerUUID) && entity.m_6084_()) {
						lastAttacker = entity;
						break;
					}
				}
			}
			// Cleared whether or not a match was found, so the search happens once per load.
			justLoaded = false;
		}
	}

	// ======== Visibility Sound ========
	private void playBecomingVisibleSound() {
		// Both the tick method's timeout and the flee goal's stop can call this, and the flag
		// keeps them from playing the sound twice for one reveal.
		if (!hasPlayedVisibilitySound) {
			this.m_9236_().m_5594_(null, this.m_20183_(),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.evoker.prepare_summon")),
					this.m_5720_(), 1.0f, 0.8f);
			hasPlayedVisibilitySound = true;
		}
	}

	// ======== Flee from Attacker Goal ========
	class FleeFromAttackerGoal extends Goal {
		/**
		 * The goal reads and writes the outer entity's fields directly, and it holds only the MOVE
		 * flag.
		 */
		private final HuldufolkEntity entity;
		private int fleeDuration = 100;

		public FleeFromAttackerGoal(HuldufolkEntity entity) {
			this.entity = entity;
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// Start and continue share one test, so the goal ends as soon as the timer hits zero,
			// the attack flag is cleared, or the attacker is unknown or dead.
			return entity.wasAttacked && entity.fleeTimer > 0 &&
					entity.lastAttacker != null && entity.lastAttacker.m_6084_();
		}

		@Override
		public boolean m_8045_() {
			return entity.wasAttacked && entity.fleeTimer > 0 &&
					entity.lastAttacker != null && entity.lastAttacker.m_6084_();
		}

		@Override
		public void m_8056_() {
			if (entity.fleeTimer <= 0) {
				entity.fleeTimer = fleeDuration;
			}
		}

		@Override
		public void m_8037_() {
			if (entity.lastAttacker != null && entity.lastAttacker.m_6084_()) {
				LivingEntity attacker = entity.lastAttacker;
				// Horizontal vector from attacker to this entity. Example: entity at x=10, z=0 and
				// attacker at x=7, z=-4 give (3, 0, 4), length 5, normalized (0.6, 0, 0.8), so the
				// target lands at x=19, z=12.
				Vec3 fleeVec = new Vec3(
						entity.m_20185_() - attacker.m_20185_(),
						0,
						entity.m_20189_() - attacker.m_20189_()
				);

				// A zero vector, with the attacker at the same x and z, cannot be normalized, so
				// no path is set that tick, though the timer below still counts down.
				if (fleeVec.m_82556_() > 0) {
					fleeVec = fleeVec.m_82541_();

					double targetX = entity.m_20185_() + fleeVec.f_82479_ * 15;
					double targetZ = entity.m_20189_() + fleeVec.f_82481_ * 15;

					// The int casts truncate toward zero, so -3.7 becomes -3 rather than -4.
					BlockPos targetPos = new BlockPos((int)targetX, (int)entity.m_20186_(), (int)targetZ);

					// Climb out of solid blocks, then drop down onto the ground
					while(!entity.m_9236_().m_8055_(targetPos).m_60795_() &&
							targetPos.m_123342_() < entity.m_9236_().m_151558_()) {
						targetPos = targetPos.m_7494_();
					}

					while(targetPos.m_123342_() > entity.m_9236_().m_141937_() &&
							entity.m_9236_().m_8055_(targetPos.m_7495_()).m_60795_()) {
						targetPos = targetPos.m_7495_();
					}

					// A fresh target is chosen every goal tick, so the direction follows the
					// attacker as it moves.
					entity.m_21573_().m_26519_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_(),
							entity.panicSpeed);
				}

				// The timer counts down only while the attacker is alive; the 100 ticks set
				// elsewhere give 100 goal ticks of running.
				if (entity.fleeTimer > 0) {
					entity.fleeTimer -= 1;
				}
			}
		}

		@Override
		public void m_8041_() {
			// Only a timed-out flee clears the attack state; if the goal stops because the
			// attacker died, the state stays until the invisibility countdown in the tick method
			// ends it.
			if (entity.fleeTimer <= 0) {
				entity.wasAttacked = false;
				entity.lastAttacker = null;
				entity.lastAttackerUUID = null;
				entity.m_21573_().m_26573_();
				entity.playBecomingVisibleSound();
			}
		}
	}

	// ======== AI Goals ========
	@Override
	protected void m_8099_() {
		// Lower numbers take precedence, so fleeing at 0 outranks strolling at 2 for the MOVE
		// flag.
		this.f_21345_.m_25352_(0, new HuldufolkEntity.FleeFromAttackerGoal(this));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
	}

	// ======== Effect Management ========
	private void manageResistanceEffect() {
		MobEffectInstance currentResistance = this.m_21124_(MobEffects.f_19606_);

		// Re-applied with amplifier 1 when absent or when its m_19557_ value is at most
		// RESISTANCE_DURATION, the same value each new instance is created with.
		if (currentResistance == null || currentResistance.m_19557_() <= RESISTANCE_DURATION) {
			if (currentResistance != null) {
				this.m_21195_(MobEffects.f_19606_);
			}
			this.m_7292_(new MobEffectInstance(
					MobEffects.f_19606_,
					RESISTANCE_DURATION,
					RESISTANCE_AMPLIFIER,
					false,
					false
			));
		}
	}

	private void manageNightInvisibilityEffect() {
		// While an attack is being handled, night logic neither grants nor removes f_19609_;
		// resetting the flag lets the night sound play again after the attack ends.
		if (wasAttacked) {
			hasPlayedNightSound = false;
			return;
		}

		// Day time is folded into one 24000-tick day; for example, 37500 folds to 13500, which is
		// inside the 13000 to 23000 night window.
		long time = this.m_9236_().m_46468_() % 24000L;
		boolean isNight = time >= 13000L && time <= 23000L;

		if (isNight) {
			MobEffectInstance currentInvisibility = this.m_21124_(MobEffects.f_19609_);
			if (currentInvisibility == null || currentInvisibility.m_19557_() <= NIGHT_INVISIBILITY_DURATION) {
				if (currentInvisibility != null) {
					this.m_21195_(MobEffects.f_19609_);
				}
				this.m_7292_(new MobEffectInstance(
						MobEffects.f_19609_,
						NIGHT_INVISIBILITY_DURATION,
						NIGHT_INVISIBILITY_AMPLIFIER,
						false,
						true
				));
				// Each night refresh clears the reveal guard, while hasPlayedNightSound limits the
				// pitch-1.0 sound to the first refresh of a night.
				hasPlayedVisibilitySound = false;
				if (!hasPlayedNightSound) {
					this.m_9236_().m_5594_(null, this.m_20183_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.evoker.prepare_summon")),
							this.m_5720_(), 1.0f, 1.0f);
					hasPlayedNightSound = true;
				}
			}
			wasNightLastTick = true;
		} else {
			// Because wasNightLastTick is cleared below, only the first check after night plays
			// this sound.
			if (wasNightLastTick) {
				this.m_9236_().m_5594_(null, this.m_20183_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.evoker.prepare_summon")),
						this.m_5720_(), 1.0f, 0.8f);
			}
			if (this.m_21023_(MobEffects.f_19609_) && !wasAttacked) {
				this.m_21195_(MobEffects.f_19609_);
			}
			hasPlayedNightSound = false;
			wasNightLastTick = false;
		}
	}

	// ======== Main Tick Logic ========
	@Override
	public void m_8119_() {
		super.m_8119_();

		// The order below matters: the attacker lookup, then the reload restore, then the effects,
		// then the countdowns.
		if (!this.m_9236_().m_5776_()) {
			// When its own conditions hold, this clears justLoaded first, and the reload block
			// below is then passed over on this tick.
			restoreLastAttacker();

			// Re-applies the saved hidden period, capped at 1200 ticks; for example, a saved timer
			// of 450 gives a 450-tick effect.
			if (justLoaded && invisibilityTimer > 0) {
				int duration = Math.min(invisibilityTimer, INVISIBILITY_DURATION_ON_HIT);
				if (duration > 0 && !this.m_21023_(MobEffects.f_19609_)) {
					this.m_7292_(new MobEffectInstance(
							MobEffects.f_19609_,
							duration,
							0,
							false,
							true
					));
					hasPlayedVisibilitySound = false;
				}
				justLoaded = false;
			}

			manageResistanceEffect();
			manageNightInvisibilityEffect();

			// Everything is armed only on the tick the 40-tick delay reaches zero, and only if
			// f_19609_ is not already active; otherwise invisibilityTimer and fleeTimer are left
			// unset.
			if (panicDelay > 0 && wasAttacked && !justLoaded) {
				panicDelay--;

				if (panicDelay == 0 && wasAttacked && !this.m_21023_(MobEffects.f_19609_)) {
					invisibilityTimer = INVISIBILITY_DURATION_ON_HIT;
					fleeTimer = 100;
					hasPlayedVisibilitySound = false;

					this.m_7292_(new MobEffectInstance(
							MobEffects.f_19609_,
							INVISIBILITY_DURATION_ON_HIT,
							0,
							false,
							true
					));

					this.m_9236_().m_5594_(null, this.m_20183_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.evoker.prepare_summon")),
							this.m_5720_(), 1.0f, 1.0f);
				}
			}

			if (invisibilityTimer > 0 && !justLoaded) {
				invisibilityTimer--;

				// The effect, applied with the same 1200 length, runs out around this same tick,
				// so the reveal sound and the state reset line up with it.
				if (invisibilityTimer == 0 && wasAttacked) {
					wasAttacked = false;
					fleeTimer = 0;
					lastAttacker = null;
					lastAttackerUUID = null;
					playBecomingVisibleSound();
				}
			}
		}
	}

	// ======== Damage Handling ========
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only living sources count. A repeat hit from the same attacker changes nothing, while a
		// hit from a different one restarts the 40-tick delay and retargets the flee.
		if (!this.m_9236_().m_5776_() && source.m_7639_() instanceof LivingEntity livingAttacker) {
			boolean wasAlreadyInvisible = this.m_21023_(MobEffects.f_19609_);

			if (!wasAttacked || (lastAttacker != null && !lastAttacker.equals(livingAttacker))) {
				wasAttacked = true;
				panicDelay = 40;
				lastAttacker = livingAttacker;
				lastAttackerUUID = livingAttacker.m_20148_();
				hasPlayedVisibilitySound = false;

				// A flee already under way keeps its remaining ticks instead of being extended.
				if (fleeTimer <= 0) {
					fleeTimer = 100;
				}
			}

			// When f_19609_ was absent at the hit, the night-sound flags are cleared so the next
			// night starts its sounds afresh.
			if (!wasAlreadyInvisible) {
				this.m_21195_(MobEffects.f_19609_);
				hasPlayedNightSound = false;
				wasNightLastTick = false;
			}
		}

		// The parent call runs for every source, including the non-living ones skipped above.
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		if (!this.m_9236_().m_5776_()) {
			// A living killer gets f_19614_ for 300 ticks at amplifier 1; on the client side, the
			// mod's sound handler plays instead.
			if (source.m_7639_() instanceof LivingEntity killer) {
				killer.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 300, 1, false, true));
			}
		} else {
			HuldufolkClientSoundHandler.playHuldufolkSound();
		}
	}

	// ======== Basic Entity Properties ========
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// 5% chance to play sound, and choose between two options
		if (f_19796_.m_188503_(AMBIENT_SOUND_CHANCE) == 0) {
			int randomSound = f_19796_.m_188503_(2); // 0 or 1

			switch (randomSound) {
				case 0:
					return ForgeRegistries.SOUND_EVENTS.getValue(
							new ResourceLocation("minecraft:item.goat_horn.sound.0"));
				case 1:
					return ForgeRegistries.SOUND_EVENTS.getValue(
							new ResourceLocation("minecraft:item.goat_horn.sound.1"));
			}
		}
		return null; // No sound plays otherwise
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Case 0 and any unexpected value share the first sound, so every call returns one of the
		// two, each with a 1 in 2 chance.
		int randomSound = f_19796_.m_188503_(2);

		switch (randomSound) {
			case 0:
			default:
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_hurt1"));
			case 1:
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_hurt2"));
		}
	}

	@Override
	public SoundEvent m_5592_() {
		// Same pattern with three sounds, each with a 1 in 3 chance.
		int randomSound = f_19796_.m_188503_(3);

		switch (randomSound) {
			case 0:
			default:
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_laugh1"));
			case 1:
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_laugh2"));
			case 2:
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one", "huldufolk_laugh3"));
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Takes the parent's dimensions for the pose and passes 0.7f to m_20388_ on them.
		return super.m_6972_(pose).m_20388_(0.7f);
	}

	// ======== Static Initialization ========
	public static void init() {
		// The spawn check requires the block under the position to match tag f_184228_ or
		// f_144266_, and m_45524_(pos, 0) to exceed 7.
		SpawnPlacements.m_21754_(AllInOneModEntities.HULDUFOLK.get(),
				SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) ->
						(world.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_184228_) ||
								world.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144266_)) &&
								world.m_45524_(pos, 0) > 7);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and sets four attribute values: 0.25, 10, 0 and 16.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
