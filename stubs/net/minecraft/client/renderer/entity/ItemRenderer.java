// Stand-in for Minecraft 1.21.1: drawing does nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public class ItemRenderer {
    private final ItemModelShaper itemModelShaper;

    public ItemRenderer(ModelManager modelManager) { this.itemModelShaper = new ItemModelShaper(modelManager); }

    public ItemModelShaper getItemModelShaper() { return itemModelShaper; }

    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, BakedModel model) {}

    public void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer consumer) {}

    /**
     * Ignores glint, where Minecraft layers a glint buffer over the plain one when glint is true.
     */
    public static VertexConsumer getFoilBuffer(MultiBufferSource buffer, RenderType type, boolean isItem, boolean glint) {
        return buffer.getBuffer(type);
    }
}
