/*
 * Tests that start the mod through Launcher before each test, put a server player into a fresh
 * Level and also give Minecraft a separate client Player. They drive the mod by ticking the level,
 * posting client tick events and calling entity and menu methods directly. Each test follows one
 * feature through registration, mob behaviour, goblin smashing, backpack storage or JEI display,
 * and checks the results the mod's code produces.
 */
package net.mcreator.all.in.one;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.mcreator.all.in.one.entity.*;
import net.mcreator.all.in.one.init.*;
import net.mcreator.all.in.one.world.inventory.GoblinMercenaryGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

class AllInOneModTest {
	/**
	 * Fields set at construction, so each test instance gets its own level and player.
	 */
	private final Level level = new Level(false);
	private final ServerPlayer player = new ServerPlayer(level);

	@BeforeEach
	void start() throws Exception {
		Launcher.start();
		Minecraft.m_91087_().serverPlayer = player;
		// The client Player is separate from the server player; the goblin and backpack tests read
		// its open menu to see what the client was sent.
		Minecraft.m_91087_().f_91074_ = new Player(Minecraft.m_91087_().f_91073_);
		level.m_7967_(player);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	private static ItemStack stack(String id, int count) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
	}

	private void pressBackpackKey() {
		// Marking the key as pressed and then posting a client tick lets onClientTick consume the
		// press and send OpenBackpackMessage.
		AllInOneModKeyMappings.OPEN_BACKPACK.m_7249_(true);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
	}

	@Test
	void startRegistersTheModsContent() {
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("all_in_one:huldufolk_laugh3")));
		// Each of the three entity types must have both attributes and a renderer registered.
		for (var type : List.of(AllInOneModEntities.DRAUGR.get(), AllInOneModEntities.HULDUFOLK.get(), AllInOneModEntities.GOBLIN_MERCENARY.get()))
			assertTrue(type.attributes != null && Launcher.renderers.renderers.containsKey(type));
		assertTrue(MenuScreens.SCREENS.containsKey(AllInOneModMenus.MERCENARY_GOBLINS_BACKPACK_GUI.get()));
		assertEquals(List.of(AllInOneModKeyMappings.OPEN_BACKPACK), Launcher.keys.keys);
	}

	@Test
	void draugrIsArmedFromItsTagChasesOnlyALiveTargetAndIsNotRearmedOnReload() {
		DraugrEntity draugr = AllInOneModEntities.DRAUGR.get().m_20615_(level);
		// The draugr starts holding one of two weapons, and which one is not fixed, so either is
		// accepted.
		assertTrue(List.of("1 minecraft:iron_sword", "1 minecraft:stone_axe").contains(draugr.m_6844_(EquipmentSlot.MAINHAND).toString()));
		draugr.m_6710_(player);
		draugr.m_8119_();
		// With the player as target, the f_22279_ value is 0.35; after the player takes 100 damage
		// it drops to 0.23.
		assertEquals(0.35, draugr.m_21051_(Attributes.f_22279_).m_22115_());
		draugr.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		CompoundTag saved = new CompoundTag();
		draugr.m_7380_(saved);
		player.m_6469_(new DamageSource(DamageTypes.f_268631_, null), 100);
		draugr.m_8119_();
		assertEquals(0.23, draugr.m_21051_(Attributes.f_22279_).m_22115_());
		draugr.m_6863_(true);
		assertFalse(draugr.m_6162_() || draugr.m_6469_(new DamageSource(DamageTypes.f_268631_, null), 5));
		// Loading the tag saved before the hand was emptied does not re-arm the draugr, and the
		// value stays at 0.23.
		draugr.m_7378_(saved);
		draugr.m_8119_();
		draugr.m_8119_();
		assertTrue(draugr.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && draugr.m_21051_(Attributes.f_22279_).m_22115_() == 0.23);
		// Without the HasSpawnedWithWeapon key, loading arms the draugr again.
		saved.m_128473_("HasSpawnedWithWeapon");
		draugr.m_7378_(saved);
		assertFalse(draugr.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
	}

	@Test
	void huldufolkFleesItsAttackerInvisiblyAndPoisonsItsKiller() {
		player.m_6034_(3, 0, 4);
		HuldufolkEntity huldufolk = AllInOneModEntities.HULDUFOLK.get().m_20615_(level);
		level.m_7967_(huldufolk);
		huldufolk.m_6469_(new DamageSource(DamageTypes.f_268631_, player), 1);
		tick(1);
		// The point set for the huldufolk's navigation is -3 times the player's x and z, so (3, 4)
		// gives (-9, -12).
		assertEquals("-9.0 -12.0", huldufolk.m_21573_().target.f_82479_ + " " + huldufolk.m_21573_().target.f_82481_);
		tick(39);
		// f_19609_ is present 40 ticks after the hit and gone by tick 141, with two sounds
		// recorded by then.
		assertTrue(huldufolk.m_21023_(MobEffects.f_19609_));
		tick(101);
		assertFalse(huldufolk.m_21023_(MobEffects.f_19609_));
		assertEquals(2, level.sounds.size());
		// At day time 13000, a single tick adds both f_19609_ and f_19606_.
		level.dayTime = 13000;
		tick(1);
		assertTrue(huldufolk.m_21023_(MobEffects.f_19609_) && huldufolk.m_21023_(MobEffects.f_19606_));
		huldufolk.m_6469_(new DamageSource(DamageTypes.f_268631_, player), 100);
		// The killing blow gives the player f_19614_ for 300 ticks.
		assertEquals(300, player.m_21124_(MobEffects.f_19614_).m_19557_());
		@SuppressWarnings("unchecked")
		var rule = (SpawnPlacements.SpawnPredicate<HuldufolkEntity>) SpawnPlacements.RULES.get(AllInOneModEntities.HULDUFOLK.get());
		// The spawn rule refuses the spot above the placed block and accepts (1, 0, 0), then
		// refuses (1, 0, 0) once the level's light is 7.
		level.m_46597_(new BlockPos(0, 0, 0), Blocks.f_49992_.m_49966_());
		assertFalse(rule.m_217080_(null, level, null, new BlockPos(0, 1, 0), null));
		assertTrue(rule.m_217080_(null, level, null, new BlockPos(1, 0, 0), null));
		level.light = 7;
		assertFalse(rule.m_217080_(null, level, null, new BlockPos(1, 0, 0), null));
	}

	@Test
	void goblinSmashesItsInputsWithProgressShownOnTheClient() {
		GoblinMercenaryEntity goblin = AllInOneModEntities.GOBLIN_MERCENARY.get().m_20615_(level);
		level.m_7967_(goblin);
		goblin.m_6071_(player, InteractionHand.MAIN_HAND);
		GoblinMercenaryGuiMenu menu = (GoblinMercenaryGuiMenu) player.f_36096_;
		// A hammer in slot 0 and two cobblestone in slot 1 make inputSlot return 1, so the
		// finished item consumes from slot 1.
		menu.f_38839_.get(0).m_5852_(new ItemStack(AllInOneModItems.IRON_HAMMER.get()));
		menu.f_38839_.get(1).m_5852_(stack("cobblestone", 2));
		assertFalse(menu.f_38839_.get(2).m_5857_(stack("flint", 1)));
		tick(50);
		// After two m_38946_ calls, the client menu shows 50 of 100 ticks as 0.5.
		menu.m_38946_();
		menu.m_38946_();
		assertEquals(0.5f, ((GoblinMercenaryGuiMenu) Minecraft.m_91087_().f_91074_.f_36096_).getProgress());
		tick(50);
		// At 100 ticks, one gravel is in slot 3 and slot 1 has dropped from 2 to 1.
		assertEquals("1 minecraft:gravel", goblin.getInventory().getStackInSlot(3).toString());
		assertEquals(1, goblin.getInventory().getStackInSlot(1).m_41613_());
		// Moving menu index 3 puts the gravel into player inventory index 8.
		menu.m_7648_(player, 3);
		assertEquals("1 minecraft:gravel", player.m_150109_().m_8020_(8).toString());
		player.m_6034_(9, 0, 0);
		// Once the player is at (9, 0, 0), m_6875_ returns false.
		assertFalse(menu.m_6875_(player));
	}

	@Test
	void backpackKeyOpensOnlyTheWornBackpacksOwnStorage() {
		player.m_150109_().m_6836_(0, new ItemStack(AllInOneModItems.MERCENARY_GOBLINS_BACKPACK.get()));
		// A backpack that is only in the inventory opens nothing.
		pressBackpackKey();
		assertNull(player.f_36096_);
		CuriosApi.WORN.put(player, List.of(new ItemStack(AllInOneModItems.MERCENARY_GOBLINS_BACKPACK.get())));
		pressBackpackKey();
		// Once the backpack is worn, the key plays f_11678_ and opens the backpack menu.
		assertEquals(List.of(SoundEvents.f_11678_), level.sounds);
		player.f_36096_.f_38839_.get(0).m_5852_(stack("flint", 3));
		// Closing and reopening still shows the 3 flint, so they were saved into the worn stack's
		// tag.
		player.m_6915_();
		pressBackpackKey();
		assertEquals("3 minecraft:flint", Minecraft.m_91087_().f_91074_.f_36096_.f_38839_.get(0).m_7993_().toString());
	}

	@Test
	void jeiShowsTheSmashingRecipesWithTheirSlotsAndTooltips() {
		assertEquals("[1 all_in_one:iron_hammer]", Launcher.jei.catalysts.get(AllInOneModJeiPlugin.Smashing_Type).toString());
		List<Object> recipes = Launcher.jei.recipes.get(AllInOneModJeiPlugin.Smashing_Type);
		// One layout is built per recipe from the single category, and the first whose slot 2
		// shows flint is taken.
		var slots = recipes.stream().map(recipe -> Launcher.Jei.layout(Launcher.jei.categories.get(0), recipe))
				.filter(layout -> layout.get(2).stacks.toString().equals("[1 minecraft:flint]")).findFirst().orElseThrow();
		// Tools, input and result sit at x 16, 35 and 91.
		assertEquals(List.of(16, 35, 91), slots.stream().map(slot -> slot.x).toList());
		assertEquals("[jei.tooltip.all_in_one.smashing.tools, • item.all_in_one.iron_hammer]", slots.get(0).tooltip().toString());
		// The result tooltip gives a 25 percent chance and a count range of 1 to 3.
		assertEquals("[jei.category.all_in_one.smashing.chance 25, jei.category.all_in_one.smashing.count.range 1 3]", slots.get(2).tooltip().toString());
	}
}
