// Curios stand-in: the host fills WORN.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
	public static final Map<LivingEntity, List<ItemStack>> WORN = new WeakHashMap<>();
	public static ICuriosHelper getCuriosHelper() {
		// Searches only WORN, not real curio slots.
		return (entity, item) -> WORN.getOrDefault(entity, List.of()).stream().filter(stack -> stack.m_41720_() == item).findFirst().map(SlotResult::new);
	}
}
