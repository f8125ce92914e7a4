/*
 * Defines how JEI shows a smashing recipe: a tool slot, an input slot and an output slot on a
 * blank 120 by 36 background, with the iron hammer as the category icon. setRecipe fills each slot
 * from the recipe's display lists, skipping stacks whose m_41619_ check is true. It also attaches
 * tooltip callbacks that list the tools and, for the output stack being shown, its chance and
 * count. draw paints the three slot frames and then an animated ring of particles around the
 * output slot, timed by wall-clock time since startTime.
 */
package net.mcreator.all.in.one.jei_recipes;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.mcreator.all.in.one.init.AllInOneModItems;
import net.mcreator.all.in.one.init.AllInOneModJeiPlugin;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class SmashingRecipeCategory implements IRecipeCategory<SmashingRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("all_in_one", "smashing");
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableStatic slotDrawable;
    /**
     * Slot coordinates are the top-left corners of the 18-pixel frames painted in draw; setRecipe
     * places items one pixel further in on each axis so they sit inside the frame border.
     */
    private static final int TOOL_SLOT_X = 15;
    private static final int INPUT_SLOT_X = 34;
    private static final int OUTPUT_SLOT_X = 90;
    private static final int SLOT_Y = 9;
    private static final int WIDTH = 120;
    private static final int HEIGHT = 36;
    private static final int SLOT_SIZE = 18;
    /**
     * Only the low 24 bits are used; drawGrayParticles replaces the top byte with its own alpha.
     */
    private static final int PARTICLE_COLOR = 0xFF4c5367;
    private static final float BASE_RADIUS = 12.0F;
    private static final float RADIUS_INCREASE = 0.3F;
    /**
     * Set once when the category is built, so every recipe of this category shares one animation
     * phase that keeps running from construction onward.
     */
    private long startTime = System.currentTimeMillis();
    private final IGuiHelper guiHelper;

    public SmashingRecipeCategory(IGuiHelper helper) {
        this.guiHelper = helper;
        this.slotDrawable = helper.getSlotDrawable();
        this.background = helper.createBlankDrawable(WIDTH, HEIGHT);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AllInOneModItems.IRON_HAMMER.get()));
    }

    @Override
    public RecipeType<SmashingRecipe> getRecipeType() {
        return AllInOneModJeiPlugin.Smashing_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.category.all_in_one.smashing");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SmashingRecipe recipe, IFocusGroup focusGroup) {
        // Every tool stack that is kept becomes an alternative in this one slot; the tooltip below
        // reads getIndividualTools rather than this list.
        List<ItemStack> allTools = recipe.getAllDisplayTools();
        IRecipeSlotBuilder toolSlot = builder.addSlot(RecipeIngredientRole.INPUT, TOOL_SLOT_X + 1, SLOT_Y + 1)
                .setSlotName("tool");

        for (ItemStack stack : allTools) {
            if (!stack.m_41619_()) {
                toolSlot.addItemStack(stack);
            }
        }

        // 添加工具槽的悬浮提示
        toolSlot.addTooltipCallback((recipeSlotView, tooltip) -> {
            // Evaluated each time the tooltip is built; if the recipe has no individual tools
            // nothing is added, not even the gold header.
            List<ItemStack> individualTools = recipe.getIndividualTools();
            if (!individualTools.isEmpty()) {
                tooltip.add(Component.m_237115_("jei.tooltip.all_in_one.smashing.tools")
                        .m_130940_(ChatFormatting.GOLD));
                for (ItemStack tool : individualTools) {
                    if (!tool.m_41619_()) {
                        Component toolName = tool.m_41786_().m_6881_().m_130940_(ChatFormatting.GRAY);
                        tooltip.add(Component.m_237113_("• ").m_7220_(toolName).m_130940_(ChatFormatting.GRAY));
                    }
                }
            }
        });

        List<ItemStack> allInputs = recipe.getAllDisplayInputs();
        IRecipeSlotBuilder inputSlot = builder.addSlot(RecipeIngredientRole.INPUT, INPUT_SLOT_X + 1, SLOT_Y + 1)
                .setSlotName("input");

        for (ItemStack stack : allInputs) {
            if (!stack.m_41619_()) {
                inputSlot.addItemStack(stack);
            }
        }

        // Built from every rollable result, including stacks that the loop below then skips.
        List<ItemStack> allOutputs = getAllOutputStacks(recipe);
        IRecipeSlotBuilder outputSlot = builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_SLOT_X + 1, SLOT_Y + 1)
                .setSlotName("output");

        for (ItemStack stack : allOutputs) {
            if (!stack.m_41619_()) {
                outputSlot.addItemStack(stack);
            }
        }

        // 添加输出槽的悬浮提示
        outputSlot.addTooltipCallback((recipeSlotView, tooltip) -> {
            // Only the ingredient currently on display is matched, so the chance and count follow
            // the slot as it cycles; with nothing displayed the tooltip gets no extra lines.
            List<ItemStack> displayedStacks = recipeSlotView.getDisplayedIngredient(VanillaTypes.ITEM_STACK)
                    .map(List::of)
                    .orElse(List.of());

            if (!displayedStacks.isEmpty()) {
                ItemStack currentStack = displayedStacks.get(0);

                for (SmashingRecipe.ChanceResult result : recipe.getRollableResults()) {
                    // The first rollable result whose stack passes the m_41656_ comparison with
                    // the displayed one supplies the info; the break means later results with a
                    // matching stack are never described.
                    if (ItemStack.m_41656_(currentStack, result.getStack())) {
                        float chance = result.getChance();
                        int minCount = result.getMinCount();
                        int maxCount = result.getMaxCount();

                        // 添加概率信息
                        if (chance != 1.0f) {
                            // The cast truncates: 0.255 gives 25, and any chance under 0.01, such
                            // as 0.005, gives 0 and is shown as <1. A chance of exactly 1.0 adds
                            // no chance line.
                            int chancePercent = (int)(chance * 100);
                            String chanceText = chancePercent < 1 ? "<1" : String.valueOf(chancePercent);
                            tooltip.add(Component.m_237110_("jei.category.all_in_one.smashing.chance", chanceText)
                                    .m_130940_(ChatFormatting.GOLD));
                        }

                        // 添加数量范围信息
                        if (minCount != maxCount) {
                            // Counts 2 to 4 give the range line; equal counts of 3 give the single
                            // count line; equal counts of 1 give neither.
                            tooltip.add(Component.m_237110_("jei.category.all_in_one.smashing.count.range", minCount, maxCount)
                                    .m_130940_(ChatFormatting.AQUA));
                        } else if (minCount > 1) {
                            tooltip.add(Component.m_237110_("jei.category.all_in_one.smashing.count", minCount)
                                    .m_130940_(ChatFormatting.AQUA));
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Copies result stacks in the order getRollableResults returns them, without any filtering.
     */
    private List<ItemStack> getAllOutputStacks(SmashingRecipe recipe) {
        List<ItemStack> stacks = new ArrayList<>();
        for (SmashingRecipe.ChanceResult result : recipe.getRollableResults()) {
            stacks.add(result.getStack());
        }
        return stacks;
    }

    @Override
    public void draw(SmashingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The slot frames and particles are drawn between m_85836_ and m_85849_ on the pose stack,
        // and those two calls must stay paired.
        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        slotDrawable.draw(guiGraphics, TOOL_SLOT_X, SLOT_Y);
        slotDrawable.draw(guiGraphics, INPUT_SLOT_X, SLOT_Y);
        slotDrawable.draw(guiGraphics, OUTPUT_SLOT_X, SLOT_Y);

        // 绘制灰色粒子效果
        int resultCenterX = OUTPUT_SLOT_X + SLOT_SIZE / 2;
        // With the 18-pixel slot this is the middle of the output frame: 90 + 9 = 99 across and 9
        // + 9 = 18 down.
        int resultCenterY = SLOT_Y + SLOT_SIZE / 2;
        drawGrayParticles(guiGraphics, resultCenterX, resultCenterY);

        poseStack.m_85849_();
    }

    private void drawGrayParticles(GuiGraphics guiGraphics, int centerX, int centerY) {
        long currentTime = System.currentTimeMillis();
        float totalElapsed = (currentTime - startTime) / 1000.0F; // 总时间（秒）

        int particleCount = 7;
        // The radius is 12 × 1.3 = 15.6 pixels; the int casts below truncate each offset toward
        // zero.
        float radius = BASE_RADIUS * 1.3f;

        for (int i = 0; i < particleCount; i++) {
            // Rotates 90 degrees per second, one full turn every 4 seconds; at 2.5 s the base
            // angle is 225. The particles are then spaced 360 / 7, about 51.4 degrees, apart.
            float baseAngle = (totalElapsed * 90.0F) % 360;
            float particleAngle = baseAngle + (360.0f / particleCount) * i;

            float fadeTime = 3.0f; // 3秒循环
            // Runs from 0 to 1 over each 3-second cycle and is the same for every particle;
            // getParticleFade shifts it by index so the particles brighten in turn.
            float fadeProgress = (totalElapsed % fadeTime) / fadeTime;
            float particleFade = getParticleFade(fadeProgress, i, particleCount);

            // 只有当透明度大于阈值时才绘制
            if (particleFade > 0.1f) {
                float rad = (float) Math.toRadians(particleAngle);
                int x = centerX + (int)(Math.cos(rad) * radius);
                int y = centerY + (int)(Math.sin(rad) * radius);

                int size = 2;
                // A fade of 0.5 gives alpha 100; shifting it into the top byte and OR-ing in the
                // low 24 colour bits builds the ARGB value passed to m_280509_.
                int alpha = (int)(particleFade * 200); // 最大200/255透明度
                int color = (alpha << 24) | (PARTICLE_COLOR & 0xFFFFFF); // 颜色

                // Fills a square 4 pixels wide centred on the particle position.
                guiGraphics.m_280509_(x - size, y - size, x + size, y + size, color);

                if (particleFade > 0.6f) {
                    int tailLength = 3;
                    // The tail sits 3 pixels back along the same angle, toward the centre. It
                    // appears only for fades above 0.6, with alpha fade × 80, for example 56 at
                    // 0.7.
                    int tailX = x - (int)(Math.cos(rad) * tailLength);
                    int tailY = y - (int)(Math.sin(rad) * tailLength);
                    int tailAlpha = (int)(particleFade * 80); // 更低透明度
                    int tailColor = (tailAlpha << 24) | (PARTICLE_COLOR & 0xFFFFFF); // 灰色

                    guiGraphics.m_280509_(tailX - 1, tailY - 1, tailX + 1, tailY + 1, tailColor);
                }
            }
        }
    }

    private float getParticleFade(float progress, int particleIndex, int totalParticles) {
        // Particle i is offset by i / 7 of a cycle and wrapped back into 0 to 1: particle 3 at
        // progress 0.8 uses (0.8 + 0.4286) % 1 ≈ 0.2286, which is then scaled by π before
        // m_14031_.
        float offset = (float) particleIndex / totalParticles;
        float adjustedProgress = (progress + offset) % 1.0f;
        return Mth.m_14031_(adjustedProgress * (float) Math.PI);
    }
}
