/*
 * Mob that works smashing recipes. A player interacting on the server opens
 * GoblinMercenaryGuiMenu, which is given the entity itself. checkRecipe picks the current recipe
 * from the input slots, and the server tick counts progressTime up to 100. finishWork then
 * consumes one input, rolls the results into slot 3 and checks again. The recipe is not saved:
 * loading restores the inventory and progress, then derives the recipe again.
 */
package net.mcreator.all.in.one.entity;

import net.mcreator.all.in.one.init.*;
import net.mcreator.all.in.one.jei_recipes.SmashingRecipe;
import net.mcreator.all.in.one.world.inventory.GoblinMercenaryGuiMenu;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.*;

/**
 * A goblin that works smashing recipes: slots 0-2 of its inventory are inputs, slot 3 the output.
 */
public class GoblinMercenaryEntity extends PathfinderMob {
	/**
	 * Ticks of work per smashed item; since progress rises once per server tick, 50 ticks in is
	 * halfway.
	 */
	private static final int PROCESS_TIME = 100;
	private static final int OUTPUT_SLOT = 3;
	private final ItemStackHandler inventory = new ItemStackHandler(4);
	/**
	 * Null means idle; only checkRecipe sets it, and checkRecipe runs again after each finished
	 * item and after loading.
	 */
	private SmashingRecipe currentRecipe = null;
	private int progressTime = 0;
	/**
	 * Set when a player opens the menu and cleared only when that same player closes it; while it
	 * is set, navigation is stopped on every server tick.
	 */
	private Player customer = null;

	public GoblinMercenaryEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AllInOneModEntities.GOBLIN_MERCENARY.get(), world);
	}

	public GoblinMercenaryEntity(EntityType<GoblinMercenaryEntity> type, Level world) {
		super(type, world);
		f_21364_ = 3;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (player instanceof ServerPlayer serverPlayer) {
			// Only a ServerPlayer opens the screen; any other caller falls through to the return
			// below.
			customer = player;
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237115_("entity.all_in_one.goblin_mercenary");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
					return new GoblinMercenaryGuiMenu(id, inv, GoblinMercenaryEntity.this);
				}
			}, buf -> buf.m_130130_(this.m_19879_()));
		}
		// m_19078_ is given the level's client-side flag, so client and server return different
		// results for the same click.
		return InteractionResult.m_19078_(this.m_9236_().m_5776_());
	}

	public ItemStackHandler getInventory() {
		return inventory;
	}

	public boolean isProcessing() {
		return currentRecipe != null;
	}

	public int getProgressTime() {
		return progressTime;
	}

	public int getTotalProcessTime() {
		return PROCESS_TIME;
	}

	public void onContainerClosed(Player player) {
		if (player == customer) {
			customer = null;
		}
	}

	/** Works the first recipe whose results fit the output; progress survives finding the same one again. */
	public void checkRecipe() {
		SmashingRecipe found = null;
		SimpleContainer inputs = inputs();
		// Recipes are tried in the order the recipe manager lists them; the first one that matches
		// the inputs and has room in slot 3 wins.
		for (SmashingRecipe recipe : this.m_9236_().m_7465_().m_44013_(SmashingRecipe.TYPE.get())) {
			if (recipe.m_5818_(inputs, this.m_9236_()) && outputFits(recipe)) {
				found = recipe;
				break;
			}
		}
		// Progress is dropped when nothing matches, or when a different recipe (compared by
		// reference) replaces a running one. It is kept when currentRecipe was null, as it is
		// right after loading, so saved progress survives.
		if (found == null || (currentRecipe != null && found != currentRecipe)) {
			progressTime = 0;
		}
		currentRecipe = found;
	}

	private SimpleContainer inputs() {
		// Handler slots 0-2 keep the same indices here, so the slot that inputSlot returns can be
		// used directly on the handler in finishWork.
		return new SimpleContainer(inventory.getStackInSlot(0), inventory.getStackInSlot(1), inventory.getStackInSlot(2));
	}

	private boolean outputFits(SmashingRecipe recipe) {
		// Each result is simulated on its own at its maximum count against the current output;
		// with 63 gravel in slot 3 and a max of 3, a remainder is left and the recipe is refused.
		for (SmashingRecipe.ChanceResult result : recipe.getRollableResults()) {
			ItemStack most = result.getStack().m_41777_();
			most.m_41764_(result.getMaxCount());
			if (!inventory.insertItem(OUTPUT_SLOT, most, true).m_41619_()) {
				return false;
			}
		}
		return true;
	}

	private void finishWork() {
		// Only one item leaves the input slot; the tool slot is not touched.
		inventory.extractItem(currentRecipe.inputSlot(inputs()), 1, false);
		for (SmashingRecipe.ChanceResult result : currentRecipe.getRollableResults()) {
			if (this.f_19796_.m_188501_() < result.getChance()) {
				ItemStack stack = result.getStack().m_41777_();
				// The count is min plus a random int bounded by max - min + 1, so min 1 and max 3
				// give 1 to 3.
				stack.m_41764_(result.getMinCount() + this.f_19796_.m_188503_(result.getMaxCount() - result.getMinCount() + 1));
				inventory.insertItem(OUTPUT_SLOT, stack, false);
			}
		}
		progressTime = 0;
		// Checking again at once lets the goblin go on to the next input, or go idle when the
		// inputs no longer match or slot 3 is full.
		checkRecipe();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_9236_().m_5776_()) {
			// Stands still while a player works with it.
			if (customer != null) {
				this.m_21573_().m_26573_();
			}
			// Because of the pre-increment, the hundredth working tick finishes the item.
			if (currentRecipe != null && ++progressTime >= PROCESS_TIME) {
				finishWork();
			}
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the inventory and progress are stored; m_7378_ derives the recipe again.
		tag.m_128365_("Inventory", inventory.serializeNBT());
		tag.m_128405_("ProgressTime", progressTime);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.deserializeNBT(tag.m_128469_("Inventory"));
		progressTime = tag.m_128451_("ProgressTime");
		// Runs after progress is read, while currentRecipe is still null, so checkRecipe keeps the
		// loaded value.
		checkRecipe();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// AllInOneModEntities.registerAttributes attaches this builder to the goblin's type.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22276_, 20);
	}
}
