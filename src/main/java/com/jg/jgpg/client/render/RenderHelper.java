/*
 * Static helpers that draw the local player's bare arm and item models through the game's
 * renderers. Items are drawn with ItemDisplayContext.NONE and no overlay, so only the caller's
 * PoseStack places them.
 */
package com.jg.jgpg.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RenderHelper {
    /**
     * Shared cutout render type for callers that fetch a vertex consumer from a buffer themselves.
     */
    public static final RenderType itemRenderType = RenderType.cutout();

    public static void renderPlayerArm(PoseStack matrix, MultiBufferSource buffer, int light, float equipProgress, float swingProgress, HumanoidArm arm, PlayerRenderer renderer) {
        // Only RIGHT picks the right hand; any other value draws the left hand. The arm is always
        // the local player's.
        if (arm == HumanoidArm.RIGHT) renderer.renderRightHand(matrix, buffer, light, Minecraft.getInstance().player);
        else renderer.renderLeftHand(matrix, buffer, light, Minecraft.getInstance().player);
    }

    public static void renderItem(PoseStack matrix, ItemStack stack, MultiBufferSource buffer, int light) {
        ItemRenderer renderer = Minecraft.getInstance().getItemRenderer();
        // The false flag means not left-handed; the model is looked up by item, not by stack.
        renderer.render(stack, ItemDisplayContext.NONE, false, matrix, buffer, light, OverlayTexture.NO_OVERLAY,
                renderer.getItemModelShaper().getItemModel(stack.getItem()));
    }

    public static void renderItem(PoseStack matrix, ItemStack stack, VertexConsumer consumer, int light) {
        ItemRenderer renderer = Minecraft.getInstance().getItemRenderer();
        // Writes the model's quads straight into the given consumer, skipping the item renderer's
        // own render-type choice, so the caller picks the buffer, for example through
        // itemRenderType.
        renderer.renderModelLists(renderer.getItemModelShaper().getItemModel(stack.getItem()), stack, light, OverlayTexture.NO_OVERLAY, matrix, consumer);
    }

    /**
     * Draws one of the special models (Constants) in place of the stack's own model.
     */
    public static void renderSpecial(PoseStack matrix, ItemStack stack, MultiBufferSource buffer, int light, String model) {
        // The model string must parse as a resource location naming a standalone model;
        // ResourceLocation.parse throws on a malformed string.
        Minecraft.getInstance().getItemRenderer().render(stack, ItemDisplayContext.NONE, false, matrix, buffer, light, OverlayTexture.NO_OVERLAY,
                Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.parse(model))));
    }
}
