// Minecraft stand-in: fills are recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	public final List<int[]> fills = new ArrayList<>();
	public PoseStack m_280168_() { return pose; }
	public void m_280509_(int x1, int y1, int x2, int y2, int colour) { fills.add(new int[] { x1, y1, x2, y2, colour }); }
	/**
	 * Draws nothing here, while Minecraft draws that part of the texture.
	 */
	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { }
}
