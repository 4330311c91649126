// Stand-in for Minecraft 1.21.1: sets its model up for the entity.
// `model` is public as the mod's access transformer makes it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    public M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.model = model;
    }

    public M getModel() { return model; }

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        model.attackTime = 0;
        model.setupAnim(entity, 0, 0, entity.tickCount + partialTick, 0, entity.getXRot());
    }
}
