// Curios stand-in
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Curios' interface declares many more methods; this one has only findFirstCurio.
 */
public interface ICuriosHelper {
	Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item);
}
