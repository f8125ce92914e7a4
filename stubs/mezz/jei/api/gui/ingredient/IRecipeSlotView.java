// JEI stand-in
package mezz.jei.api.gui.ingredient;

import java.util.Optional;

/**
 * Takes a Class here, while JEI's lookup takes an ingredient type.
 */
public interface IRecipeSlotView {
	<T> Optional<T> getDisplayedIngredient(Class<T> ingredientType);
}
