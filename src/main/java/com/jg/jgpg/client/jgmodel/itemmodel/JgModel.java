/*
 * Base for a weapon's first-person model. It owns the weapon's named parts and an Animator that
 * writes offsets into them, plus hooks the client calls on use, on each animation tick, when a
 * cooldown ends and while posing the player. The constructor runs initParts, then initAnimations,
 * so animations can refer to parts already added, but both run before subclass field initialisers.
 * The render helpers add each part's default transform to its animated offset and apply the sum to
 * a PoseStack.
 */
package com.jg.jgpg.client.jgmodel.itemmodel;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.animation.Animator;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.jgmodel.ToShowModModel;
import com.jg.jgpg.client.player.model.JgHumanoidModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;
import com.jg.jgpg.client.player.model.pose.JgPlayerPoseHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Quaternionf;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

/**
 * The first-person model of one weapon: its parts, its animations and what it does when used.
 */
public abstract class JgModel<T extends AbstractClientHandler> {
    /**
     * Typed as the base handler; getClient() reaches the mod's handlers.
     */
    protected final AbstractClientHandler client;
    protected final Item item;
    /**
     * Public so the client tick can start and advance animations on it.
     */
    public final Animator animator;
    /**
     * Keyed by part name: a second part with the same name replaces the first, and getParts keeps
     * insertion order.
     */
    private final Map<String, JgModelPart> parts = new LinkedHashMap<>();

    public JgModel(AbstractClientHandler client, Item item) {
        this.client = client;
        this.item = item;
        this.animator = new Animator(this);
        initParts();
        initAnimations();
    }

    public abstract void initParts();

    public abstract void initAnimations();

    public abstract List<Animation> getAnimations();

    public abstract void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light);

    public abstract void onAnimationTick(Animation anim, float prevTick, float tick);

    public abstract Animation getLookAnimAnimation(Player player);

    public abstract void cooldownFinished(Player player);

    public abstract ToShowModModel getModModel(BakedModel origin);

    public abstract JgPlayerPoseHandler getPlayerPoseHandler();

    public abstract JgPlayerPose getPose(Player player);

    public abstract void onUse(Player player, ItemStack stack);

    public boolean canUse(Player player) {
        // By default a weapon is usable whenever no animation plays.
        return animator.getAnimation() == null;
    }

    public void afterUse(Player player) {
    }

    public void onAnimationStart(Animation anim) {
    }

    public void renderOverlayPre(RenderGuiLayerEvent.Pre e, LocalPlayer player, Font font) {
    }

    public void onSetupPlayerModel(LivingEntity entity, JgHumanoidModel<?> model, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }

    public void modifyModelByPose(LivingEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch, float attackTime, float swimAmount, boolean crouching, boolean riding, JgPlayerPose pose, JgHumanoidModel<?> model) {
        // The default poses the player through the model's pose handler.
        getPlayerPoseHandler().pose(pose, model);
    }

    public void addPart(JgModelPart part) {
        parts.put(part.getName(), part);
    }

    public JgModelPart getPart(String name) {
        return parts.get(name);
    }

    public Collection<JgModelPart> getParts() {
        // A live view of the map's values; the animator zeroes every part through it when an
        // animation ends.
        return parts.values();
    }

    /**
     * Moves and turns the pose by the part's default transform plus its animated offset.
     */
    public void traslateRotate(String part, PoseStack matrix) {
        // The name must belong to a part already added; an unknown name yields null, and sum then
        // throws.
        JgModelPart p = getPart(part);
        float[] pos = sum(p, false), rot = sum(p, true);
        matrix.translate(pos[0], pos[1], pos[2]);
        // Rotation comes after translation, so the part turns about its moved origin, by the X,
        // then Y, then Z angles.
        matrix.mulPose(new Quaternionf().rotateXYZ(rot[0], rot[1], rot[2]));
    }

    /**
     * The same, turning around the position of the pivot part.
     */
    public void traslateRotate(String part, String pivot, PoseStack matrix) {
        JgModelPart p = getPart(part);
        float[] pos = sum(p, false), rot = sum(p, true), around = sum(getPart(pivot), false);
        // Moving to the pivot, rotating and moving back turns the part around the pivot's position
        // instead of its own origin.
        matrix.translate(pos[0] + around[0], pos[1] + around[1], pos[2] + around[2]);
        matrix.mulPose(new Quaternionf().rotateXYZ(rot[0], rot[1], rot[2]));
        matrix.translate(-around[0], -around[1], -around[2]);
    }

    /**
     * Moves and turns the pose by the share progress of the part's transform.
     */
    public void lerpToTransform(String part, PoseStack matrix, float progress) {
        JgModelPart p = getPart(part);
        float[] pos = sum(p, false), rot = sum(p, true);
        // Example: progress 0.5 with a position sum of (0, 2, 0) moves by (0, 1, 0) and halves
        // each angle.
        matrix.translate(pos[0] * progress, pos[1] * progress, pos[2] * progress);
        matrix.mulPose(new Quaternionf().rotateXYZ(rot[0] * progress, rot[1] * progress, rot[2] * progress));
    }

    /**
     * Raises the model by amount at the top of a breath.
     */
    public void breath(PoseStack matrix, float amount) {
        // Breathing progress times amount, so amount is the lift at full progress.
        matrix.translate(0, client.getClient().getBreathingHandler().getProgress(item) * amount, 0);
    }

    /**
     * Whether tick is the tick at of one of the passes of an animation repeated every length ticks from start.
     */
    public boolean isRepTick(int start, int at, float tick, int length, int passes) {
        // Example: at 5, length 10 and passes 3 match ticks 5, 15 and 25, each only if not below
        // start; equality is exact, so a fractional tick never matches.
        for (int pass = 0; pass < passes; pass++)
            if (tick == at + pass * length && tick >= start) return true;
        return false;
    }

    private static float[] sum(JgModelPart part, boolean rotation) {
        // d is the default transform and o the animated offset, which Animation.apply writes and
        // Animator zeroes.
        float[] d = rotation ? part.getDtransform().rot : part.getDtransform().pos;
        float[] o = rotation ? part.getTransform().rot : part.getTransform().pos;
        return new float[] {d[0] + o[0], d[1] + o[1], d[2] + o[2]};
    }
}
