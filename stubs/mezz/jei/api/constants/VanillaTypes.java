// JEI stand-in
package mezz.jei.api.constants;

import net.minecraft.world.item.ItemStack;

/**
 * ITEM_STACK is a plain Class here, while JEI's constant is an ingredient type object.
 */
public final class VanillaTypes {
	public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}
