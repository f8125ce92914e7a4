// Minecraft stand-in
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public interface ModelLayers {
	/**
	 * A plain location here, while Minecraft's model layers also carry a layer name.
	 */
	ResourceLocation f_171162_ = new ResourceLocation("player");
}
