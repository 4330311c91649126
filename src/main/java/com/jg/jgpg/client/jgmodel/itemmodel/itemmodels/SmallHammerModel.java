/*
 * Draws a small hammer in first person, held in both player arms, and runs its two keyframed
 * animations: a single "look" swing and a repeating punch sequence. render builds each arm and the
 * item from named part offsets on one shared PoseStack, so initParts has to register those parts
 * before initAnimations looks them up by name. onUse picks a random cycle count from server
 * config, rebuilds the punch animation and starts it. onAnimationTick then plays a swing sound and
 * applies a melee hit at fixed ticks. doAttackProgress and getPose pass the punch progress and a
 * pose choice to the third-person player model.
 */
package com.jg.jgpg.client.jgmodel.itemmodel.itemmodels;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.animation.RepetitiveAnimation;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.jgmodel.ToShowModModel;
import com.jg.jgpg.client.jgmodel.itemmodel.AbstractMeleeModel;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModelPart;
import com.jg.jgpg.client.model.item.SmallHammerModModel;
import com.jg.jgpg.client.player.model.JgHumanoidModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;
import com.jg.jgpg.client.player.model.pose.JgPlayerPoseHandler;
import com.jg.jgpg.client.player.model.pose.PlayerPoseHandlers;
import com.jg.jgpg.client.player.model.pose.PlayerPoses;
import com.jg.jgpg.client.render.RenderHelper;
import com.jg.jgpg.config.Config;
import com.jg.jgpg.registries.SoundRegistries;
import com.jg.jgpg.utils.MeleeHelper;
import com.jg.jgpg.utils.Utils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

public class SmallHammerModel extends AbstractMeleeModel {

    /**
     * Animation returned as the look animation; its swing sound and hit fire at exact ticks 16 and
     * 23 in onAnimationTick.
     */
    Animation look;
    /**
     * Attack animation whose cycle count is overwritten and rebuilt on every successful use.
     */
    RepetitiveAnimation throwPunches;

    public SmallHammerModel(AbstractClientHandler client, Item item) {
        super(client, item);
    }

    /**
     * Writes attackTime only while the punch animation is the active one; for any other animation
     * the model's attackTime is left as it was.
     */
    @Override
    public void doAttackProgress(LivingEntity entity, JgHumanoidModel<?> model) {

        if (animator.getAnimation() == throwPunches) {
            model.attackTime = (float) throwPunches.getRepetitiveCycleProgress(animator.getTick(), 15);
        }

    }

    /**
     * Builds a new SmallHammerModModel around the given baked model on each call.
     */
    @Override
    public ToShowModModel getModModel(BakedModel origin) {
        return new SmallHammerModModel(origin);
    }

    /**
     * Parts with all-zero values are neutral until the animations move them, for example
     * "rightarmgun". "aim" and "sprint" are never applied directly; render blends toward them by
     * aim and sprint progress.
     */
    @Override
    public void initParts() {
        addPart(new JgModelPart("aim", 0.69999963f, -0.2f, 0.5199998f, 0.24434613f, 0.034906574f, -0.38397238f));
        addPart(new JgModelPart("all", -0.24000002f, 0.16f, 0.41999987f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("gun", 0.35060024f, -0.69679934f, -1.2799991f, 0.10471976f, 0.034906585f, 0.6632252f));
        addPart(new JgModelPart("leftarm", -0.6799997f, 0.040000014f, -0.39999986f, 0.0f, -1.2217312f, 0.0f));
        addPart(new JgModelPart("leftarmgun", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("leftarmmodel", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("rightarm", 0.12f, -0.17999995f, -0.23999995f, -0.52359873f, 0.48869213f, 0.6981318f));
        addPart(new JgModelPart("rightarmgun", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("rightarmgunpump", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("rightarmmodel", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        addPart(new JgModelPart("sprint", 0.0f, 0.0f, 0.0f, -0.34906584f, 0.0f, 0.0f));
    }

    @Override
    public void initAnimations() {

        // Keyframes at 0, 10, 40, 50, 80, 82, 86 and 90. The values at 10 and 40 match, so the
        // pose holds in between. The same happens from 50 to 80 with the swung pose, before
        // everything eases back to zero by tick 90. The sound and hit ticks, 16 and 23, fall
        // inside the first hold.
        look = new Animation("Look")
                .translate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("gun"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("gun"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 10, "easeInOutSine", 0.77999955f, -0.07999999f, 0.2f)
                .rotate(getPart("rightarmgun"), 10, "easeInOutSine", 0.24434613f, -0.034906626f, -0.6981318f)
                .translate(getPart("gun"), 10, "easeInOutSine", 0.04f, -0.04f, -0.09999999f)
                .rotate(getPart("gun"), 10, "easeInOutSine", -1.2217312f, 0.76794505f, 0.872665f)
                .translate(getPart("leftarm"), 10, "easeInOutSine", 0.31999996f, 0.22000001f, 0.24000002f)
                .translate(getPart("rightarmgun"), 40, "easeInOutSine", 0.77999955f, -0.07999999f, 0.2f)
                .rotate(getPart("rightarmgun"), 40, "easeInOutSine", 0.24434613f, -0.034906626f, -0.6981318f)
                .translate(getPart("gun"), 40, "easeInOutSine", 0.04f, -0.04f, -0.09999999f)
                .rotate(getPart("gun"), 40, "easeInOutSine", -1.2217312f, 0.76794505f, 0.872665f)
                .translate(getPart("leftarm"), 40, "easeInOutSine", 0.31999996f, 0.22000001f, 0.24000002f)
                .translate(getPart("rightarmgun"), 50, "easeInOutSine", -0.26000002f, -0.3799999f, 0.2f)
                .rotate(getPart("rightarmgun"), 50, "easeInOutSine", 0.24434613f, -0.034906626f, 0.55850536f)
                .translate(getPart("leftarm"), 50, "easeInOutSine", 0.05999998f, -0.14f, 0.2f)
                .translate(getPart("rightarmgun"), 80, "easeInOutSine", -0.26000002f, -0.3799999f, 0.2f)
                .rotate(getPart("rightarmgun"), 80, "easeInOutSine", 0.24434613f, -0.034906626f, 0.55850536f)
                .translate(getPart("gun"), 80, "easeInOutSine", 0.04f, -0.04f, -0.09999999f)
                .rotate(getPart("gun"), 80, "easeInOutSine", -1.2217312f, 0.76794505f, 0.872665f)
                .translate(getPart("leftarm"), 80, "easeInOutSine", 0.05999998f, -0.14f, 0.2f)
                .rotate(getPart("leftarm"), 80, "easeInOutSine", 0, 0, 0)
                .translate(getPart("leftarm"), 82, "easeOutSine", 0.05427049f, -0.18663122f, 0.1809017f)
                .translate(getPart("leftarm"), 86, "easeOutSine", 0.027135246f, -0.21331565f, 0.09045085f)
                .translate(getPart("rightarmgun"), 90, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 90, "easeInOutSine", 0, 0, 0)
                .translate(getPart("gun"), 90, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("gun"), 90, "easeInOutSine", 0, 0, 0)
                .translate(getPart("leftarm"), 90, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 90, "easeInOutSine", 0, 0, 0)
                .end();

        // The strike keys run from 105 to 115 with easeInOutBack, a curve that overshoots its
        // target. That span holds the swing at 106 and the hit at 112 that onAnimationTick checks.
        // The keys at 100 and 120 pass an extra true flag, and the last keys return both parts to
        // zero at 130.
        throwPunches = new RepetitiveAnimation("Throw Punches")
                .translate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("leftarm"), 10, "easeInOutSine", 0.29999998f, -0.2f, 0.15999998f)
                .rotate(getPart("leftarm"), 10, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 10, "easeInOutSine", 0.5399998f, 0, 0.28f)
                .rotate(getPart("rightarmgun"), 10, "easeInOutSine", 0.10471975f, -0.2792527f, -0.9424782f)
                .translate(getPart("leftarm"), 40, "easeInOutSine", 0.29999998f, -0.2f, 0.15999998f)
                .rotate(getPart("leftarm"), 40, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 40, "easeInOutSine", 0.5399998f, 0, 0.28f)
                .rotate(getPart("rightarmgun"), 40, "easeInOutSine", 0.10471975f, -0.2792527f, -0.9424782f)
                .translate(getPart("leftarm"), 50, "easeInOutSine", -0.040000014f, -0.26000002f, 0.65999967f)
                .rotate(getPart("leftarm"), 50, "easeInOutSine", 0.48869208f, 0, 0)
                .translate(getPart("rightarmgun"), 50, "easeInOutSine", -0.67999965f, 0, 0.28f)
                .rotate(getPart("rightarmgun"), 50, "easeInOutSine", 0.10471975f, -0.2792527f, 0.55850536f)
                .translate(getPart("leftarm"), 90, "easeInOutSine", -0.040000014f, -0.26000002f, 0.65999967f)
                .rotate(getPart("leftarm"), 90, "easeInOutSine", 0.48869208f, 0, 0)
                .translate(getPart("rightarmgun"), 90, "easeInOutSine", -0.67999965f, 0, 0.28f)
                .rotate(getPart("rightarmgun"), 90, "easeInOutSine", 0.10471975f, -0.2792527f, 0.55850536f)
                .translate(getPart("leftarm"), 100, "easeInOutSine", 0.0f, 0.0f, 0.0f, true)
                .rotate(getPart("leftarm"), 100, "easeInOutSine", -0.41887897f, 0.0f, 0.0f, true)
                .translate(getPart("rightarmgun"), 100, "easeInOutSine", 0.7199996f, -0.41999987f, 0.5399998f, true)
                .rotate(getPart("rightarmgun"), 100, "easeInOutSine", 0.66322523f, -1.1175871E-8f, -0.4886921f, true)
                .translate(getPart("rightarmgun"), 105, "easeInOutSine", 0.7199996f, -0.41999987f, 0.5399998f)
                .rotate(getPart("rightarmgun"), 105, "easeInOutSine", 0.66322523f, -1.1175871E-8f, -0.4886921f)
                .translate(getPart("rightarmgun"), 115, "easeInOutBack", 0.37999994f, 0.67999965f, -0.55999976f)
                .rotate(getPart("rightarmgun"), 115, "easeInOutBack", -0.45378548f, -1.1175871E-8f, -0.4886921f)
                .translate(getPart("leftarm"), 120, "easeInOutSine", 0.0f, 0.0f, 0.0f, true)
                .rotate(getPart("leftarm"), 120, "easeInOutSine", -0.41887897f, 0.0f, 0.0f, true)
                .translate(getPart("rightarmgun"), 120, "easeInOutSine", 0.37999994f, 0.67999965f, -0.55999976f, true)
                .rotate(getPart("rightarmgun"), 120, "easeInOutSine", -0.45378548f, -1.1175871E-8f, -0.4886921f, true)
                .translate(getPart("leftarm"), 130, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 130, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 130, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 130, "easeInOutSine", 0, 0, 0)
                .end();

    }

    /**
     * The outer push at the start is matched by the final pop. Each arm and the item also get
     * their own push/pop, so one branch's part transforms never carry into the next.
     */
    @Override
    public void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light) {
        matrix.pushPose();

        // Read once and used as the blend factor toward the "aim" part.
        float aimProgress = client.getAimHandler().getProgress(item);

        // Applied first, so "all" sits outermost and shifts both arms and the item together.
        traslateRotate("all", matrix);

        // Aim is blended before sprint, so the sprint offset is applied inside the aim-adjusted
        // space.
        lerpToTransform("aim", matrix, aimProgress);

        lerpToTransform("sprint", matrix, client.getClient().getSprintHandler().getProgress(stack.getItem()));

        // Idle sway with amplitude 0.03F, applied once to everything drawn below it.
        breath(matrix, 0.03F);
        matrix.pushPose();
        // The animated "rightarmgun" and "rightarmgunpump" come before the static "rightarm" rest
        // offset. The animation therefore moves the arm as a whole around its rest pose.
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("rightarm", matrix);

        RenderHelper.renderPlayerArm(matrix, buffer, light, 0, 0, HumanoidArm.RIGHT, this.client.getClient().playerRenderer);

        matrix.popPose();
        matrix.pushPose();
        traslateRotate("leftarmgun", matrix);
        // The left arm gets only its own two parts; none of the right-arm animation applies to it.
        traslateRotate("leftarm", matrix);

        RenderHelper.renderPlayerArm(matrix, buffer, light, 0, 0, HumanoidArm.LEFT, this.client.getClient().playerRenderer);

        matrix.popPose();
        matrix.pushPose();
        // The item branch repeats the left- and right-arm animated parts before "gun", so the
        // hammer follows the punching right arm.
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);

        // getFoilBuffer adds the enchantment glint layer only when stack.hasFoil() is true.
        VertexConsumer consumer = ItemRenderer.getFoilBuffer(buffer, RenderHelper.itemRenderType, true, stack.hasFoil());
        RenderHelper.renderItem(matrix, stack, consumer, light);

        matrix.popPose();
        matrix.popPose();
    }

    /**
     * Left empty, so this model draws nothing extra before the GUI layer.
     */
    @Override
    public void renderOverlayPre(RenderGuiLayerEvent.Pre e, LocalPlayer player, Font font) {

    }


    /**
     * Gives the shared look animation instance to the caller.
     */
    @Override
    public Animation getLookAnimAnimation(Player player) {
        return look;
    }

    /**
     * Gives the punch animation as the attack animation, the same instance onUse reconfigures.
     */
    @Override
    public Animation getAttackAnimAnimation(Player player) {
        return throwPunches;
    }

    /**
     * Nothing happens unless canUse passes, and afterUse runs only after the animation has been
     * started.
     */
    @Override
    public void onUse(Player player, ItemStack stack) {

        if (canUse(player)) {
            // The range comes from the first two entries of the server config list. Under the
            // standard nextInt(origin, bound) contract the upper bound is exclusive, so a
            // configured [2, 5] gives 2, 3 or 4 cycles. A list whose bounds are equal is rejected
            // by nextInt.
            int cycles = client.getClient().getRandom().nextInt(Config.SERVER.smallHammerHitsRange.get().get(0), Config.SERVER.smallHammerHitsRange.get().get(1));
            // setCycles comes before build so the rebuilt animation uses this use's count.
            this.throwPunches.setCycles(cycles);
            throwPunches.build();

            animator.setAnimation(throwPunches);
            animator.play();

            afterUse(player);
        }
    }

    /**
     * Both branches use else-if, so a single tick call never plays the swing and the hit together.
     */
    @Override
    public void onAnimationTick(Animation anim, float prevTick, float tick) {

        if (anim == look) {

            // Exact float equality, so these fire only when the animator reports exactly 16 or 23.
            // A tick that steps past those values triggers nothing.
            if (tick == 16f) {
                Utils.playSoundOnServer(SoundRegistries.SWING.get());
            } else if (tick == 23f) {
                // Damage comes from the small hammer server config. The third argument is 0F here
                // and 2F for the punch hit.
                MeleeHelper.hit(client.getClient(), Config.SERVER.smallHammer.damage.get(), 0F);
            }

        } else if (anim == throwPunches) {

            // isTick is used here instead of plain equality, the way the repeating animation
            // checks the ticks.
            if (this.throwPunches.isTick(106f, tick)) {
                Utils.playSoundOnServer(SoundRegistries.SWING.get());
            } else if (this.throwPunches.isTick(112f, tick)) {
                MeleeHelper.hit(client.getClient(), Config.SERVER.smallHammer.damage.get(), 2F);
            }
        }
    }

    /**
     * Left empty, so nothing happens when the cooldown ends.
     */
    @Override
    public void cooldownFinished(Player player) {

    }

    /**
     * Returns the shared HAMMER pose handler.
     */
    @Override
    public JgPlayerPoseHandler getPlayerPoseHandler() {
        return PlayerPoseHandlers.HAMMER;
    }

    /**
     * Aim progress is queried with a null item rather than the held stack. Aiming is checked
     * first, so aiming while sprinting returns AIMING. Anything else falls back to HOLDINGGUN.
     */
    @Override
    public JgPlayerPose getPose(Player player) {
        if (client.getAimHandler().getProgress(null) > 0) {
            return PlayerPoses.AIMING;
        } else if (player.isSprinting()) {
            return PlayerPoses.RUNNING;
        }
        return PlayerPoses.HOLDINGGUN;
    }

    /**
     * Lists look first, then throwPunches.
     */
    @Override
    public List<Animation> getAnimations() {
        return Utils.of(look, throwPunches);
    }
}
