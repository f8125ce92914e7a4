/*
 * Client screen for the backpack menu that only draws its background texture; unlike the goblin
 * screen it sets no size of its own, so the drawn extent is whatever the base screen holds.
 */
package net.mcreator.all.in.one.client.gui;

import net.mcreator.all.in.one.world.inventory.MercenaryGoblinsBackpackGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MercenaryGoblinsBackpackGuiScreen extends AbstractContainerScreen<MercenaryGoblinsBackpackGuiMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("all_in_one:textures/screens/mercenary_goblins_backpack_gui.png");

	public MercenaryGoblinsBackpackGuiScreen(MercenaryGoblinsBackpackGuiMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The source region starts at the texture's top-left corner, as in the goblin screen.
		guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
	}
}
