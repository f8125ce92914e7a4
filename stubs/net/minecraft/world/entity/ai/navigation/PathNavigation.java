// Minecraft stand-in: records where it was sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	public Vec3 target;
	public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); return true; }
	public void m_26573_() { target = null; }
}
