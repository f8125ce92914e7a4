/*
 * Client screen for the goblin mercenary menu: it draws a fixed-size background texture and, while
 * the menu reports that it is processing, a progress bar on top.
 */
package net.mcreator.all.in.one.client.gui;

import net.mcreator.all.in.one.world.inventory.GoblinMercenaryGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GoblinMercenaryGuiScreen extends AbstractContainerScreen<GoblinMercenaryGuiMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("all_in_one:textures/screens/goblin_mercenary_gui.png");

	public GoblinMercenaryGuiScreen(GoblinMercenaryGuiMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		// These two values, 206 and 152, are the extent passed to the background texture draw
		// below.
		this.f_97726_ = 206;
		this.f_97727_ = 152;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
		if (this.f_97732_.isProcessing()) {
			// The bar fills the gap between the last input slot and the output slot.
			int x = this.f_97735_ + 114;
			int y = this.f_97736_ + 31;
			// The width is getProgress() * 30 truncated to an int, so progress 0.5 gives a
			// 15-pixel bar; it is 4 pixels tall and opaque white in ARGB.
			guiGraphics.m_280509_(x, y, x + (int) (this.f_97732_.getProgress() * 30), y + 4, 0xFFFFFFFF);
		}
	}
}
