// JEI stand-in
package mezz.jei.api.gui.builder;

import java.util.List;
import java.util.function.BiConsumer;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder setSlotName(String name);
	IRecipeSlotBuilder addItemStack(ItemStack stack);
	IRecipeSlotBuilder addTooltipCallback(BiConsumer<IRecipeSlotView, List<Component>> callback);
}
