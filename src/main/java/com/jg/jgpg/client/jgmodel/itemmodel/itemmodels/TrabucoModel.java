/*
 * Drives the first-person view model for one gun item. It registers named transform parts, builds
 * three keyframed animations from them (a look-over, a melee swing and a long reload), and draws
 * the arms, gun, hammer and an optional stick by stacking those parts' transforms on the pose
 * stack. Starting a reload only plays the animation: the sounds, the melee hit, stick visibility
 * and the ammo change all fire from onAnimationTick at fixed ticks, so keyframe timing and tick
 * handling must stay in step. The renderStick flag is the state shared by the tick handler,
 * onAnimationStart and render.
 */
package com.jg.jgpg.client.jgmodel.itemmodel.itemmodels;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.animation.Easing;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.handler.handlers.EasingHandler;
import com.jg.jgpg.client.jgmodel.ToShowModModel;
import com.jg.jgpg.client.jgmodel.itemmodel.AbstractGunModel;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModelPart;
import com.jg.jgpg.client.model.item.TrabucoModModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;
import com.jg.jgpg.client.player.model.pose.JgPlayerPoseHandler;
import com.jg.jgpg.client.player.model.pose.PlayerPoseHandlers;
import com.jg.jgpg.client.player.model.pose.PlayerPoses;
import com.jg.jgpg.client.render.RenderHelper;
import com.jg.jgpg.config.Config;
import com.jg.jgpg.registries.ItemRegistries;
import com.jg.jgpg.registries.SoundRegistries;
import com.jg.jgpg.utils.Constants;
import com.jg.jgpg.utils.InventoryUtils;
import com.jg.jgpg.utils.MeleeHelper;
import com.jg.jgpg.utils.NBTUtils;
import com.jg.jgpg.utils.ReloadUnloadUtils;
import com.jg.jgpg.utils.Utils;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TrabucoModel extends AbstractGunModel {
    /**
     * Built in initAnimations and null before then. reload, getLookAnimAnimation,
     * getKickbackAnimAnimation and getAnimations hand out these same instances, and getPose and
     * onAnimationTick compare against them with ==, so rebuilding them while one is playing would
     * stop those checks from matching.
     */
    Animation LOOK, HIT, RELOAD;
    /**
     * Tells render whether to draw the stick item. It is set true at reload tick 100 and cleared
     * at tick 200, and also whenever any animation starts, so a new animation hides a stick left
     * over from an interrupted reload.
     */
    boolean renderStick;
    public TrabucoModel(AbstractClientHandler client, Item item) {
        super(client, item);
    }

    @Override
    public boolean canReload(Player player) {
        // Both counts are totals across the player's inventory. The loaded count below is read
        // from the main-hand stack, not from this model's item.
        int bullets = InventoryUtils.getCountForItem(player, ItemRegistries.TRABUCO_BULLET.get());
        int gunpowder = InventoryUtils.getCountForItem(player, Items.GUNPOWDER);
        // Reload is allowed only when the gun is empty and the player carries at least 2 gunpowder
        // and at least 8 bullet items. For example, 0 loaded, 3 gunpowder and 7 bullets gives
        // false because of the bullet count.
        return NBTUtils.getBullets(player.getMainHandItem()) <= 0 && gunpowder >= 2 && bullets >= 8;
    }

    @Override
    public void reload(Player player) {
        // Nothing is consumed here. Ingredients are taken and the bullet added at RELOAD tick 244
        // in onAnimationTick, so if the animation stops before that tick, inventory and ammo stay
        // as they were.
        animator.setAnimation(RELOAD);
        animator.play();
    }

    @Override
    public Animation getLookAnimAnimation(Player player) {
        return LOOK;
    }

    @Override
    public Animation getKickbackAnimAnimation(Player player) {
        // The melee swing serves as the kickback animation. Its sound and damage are triggered at
        // ticks 24 and 27 in onAnimationTick.
        return HIT;
    }

    @Override
    public void cooldownFinished(Player player) {

    }

    @Override
    public JgPlayerPoseHandler getPlayerPoseHandler() {
        return PlayerPoseHandlers.TWO_HANDED;
    }

    @Override
    public JgPlayerPose getPose(Player player) {
        // The checks run in priority order: aim progress past one half beats sprinting, which
        // beats reloading. A player who sprints during a reload therefore gets the running pose,
        // not the reloading one.
        if(client.getAimHandler().getProgress(item) > 0.5)return PlayerPoses.AIMING;
        if(player.isSprinting())return PlayerPoses.RUNNING;
        if(animator.getAnimation() == RELOAD)return PlayerPoses.RELOADING;
        return PlayerPoses.HOLDINGGUN;
    }


    @Override
    public ToShowModModel getModModel(BakedModel origin) {
        // A new mod model wrapping the given baked model is created on every call.
        return new TrabucoModModel(origin);
    }


    @Override
    public void initParts() {
        // Animations and render look parts up by these exact names, so renaming a part here must
        // be matched in initAnimations and render. render lerps the stack toward "aim" by the
        // current aim progress.
        addPart(new JgModelPart("aim", -0.6506027f, 0.8457973f, 0.30999607f, -0.17104232f, -0.08988424f, 0.0f));
        addPart(new JgModelPart("all", -0.759999573f, 0.299999982f, 0.699999630f, 0.000000000f, 0.000000000f, 0.000000000f));
        // Parts given all zeros start at rest. They move only when an animation keys them or, for
        // "hammer", when render sets its transform each frame.
        addPart(new JgModelPart("breathing", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("gun", 1.33999908f, -1.21999919f, -1.69999886f, 0.069813170f, 0.069813180f, 0.000000000f));
        addPart(new JgModelPart("hammer", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("leftarm", 0.4199998f, -0.519999802f, -1.35999894f, 0.000000000f, -1.22173119f, 0.000000000f));
        addPart(new JgModelPart("leftarmgun", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("leftarmstick", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("muzzle", 1.1399993f, -0.8199995f, -3.01999760f, 0.000000000f, 0.000000000f, 0.000000000f));
        // Target of the recoil lerp in render, which scales it by the cooldown percent.
        addPart(new JgModelPart("recoil", 0.000000000f, 0.00799980201f, 0.140000224f, 0.000000018626451f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("recoilaccumulation", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("rightarm", 0.579999745f, -0.619999647f, -0.939999342f, -0.523598730f, 0.17453296f, 0.698131800f));
        addPart(new JgModelPart("rightarmgun", 0.000000000f, 0.000000000f, 0.000000000f, 0.034906624f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("rightarmgunaroundpoint", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        // Used in render as the pivot argument when applying "rightarmgun", so the arm, gun and
        // hammer rotate about this point.
        addPart(new JgModelPart("rightarmgunaroundpointvisualizer", 1.10000000f, -1.4f, -1.26000047f, 0.0000000037252903f, 0.000000000f, 0.000000000f));
        addPart(new JgModelPart("rightarmgunpump", 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f, 0.000000000f));
        // Target of the sprint lerp in render, which scales it by the sprint handler's progress.
        addPart(new JgModelPart("sprint", 1.65999877f, -0.6599997f, 0.3f, 0.10471979f, 0.872664988f, 0.000000000f));
        // Applied before "leftarm" when the stick is drawn, so the stick follows the left arm's
        // animated offsets.
        addPart(new JgModelPart("stick", 0.859999537f, -0.939999461f, -1.07999969f, 0.2094395f, -0.1047197f, 0.279252678f));
    }

    @Override
    public void initAnimations() {
        // Rotates the gun hand to one side by tick 10. Repeating identical values at ticks 10 and
        // 40 holds that pose. It then swings rightarmgun's last rotation value from negative to
        // positive by tick 50, holds until 80, and returns every keyed part to zero at 90 so the
        // model ends at rest.
        LOOK = new Animation("Look")
                .translate(getPart("rightarmgun"),0,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),10,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),10,"easeInOutSine",0.663225231f,0f,-0.942478242f)
                .translate(getPart("leftarm"),10,"easeInOutSine",-0.359999925f,0.379999903f,0.5399998f)
                .translate(getPart("rightarmgun"),40,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),40,"easeInOutSine",0.663225231f,0f,-0.942478242f)
                .translate(getPart("leftarm"),40,"easeInOutSine",-0.359999925f,0.379999903f,0.5399998f)
                .translate(getPart("rightarmgun"),50,"easeInOutSine",0.439999849f,0.11999998f,0.059999995f)
                .rotate(getPart("rightarmgun"),50,"easeInOutSine",0.663225231f,0f,1.1519179f)
                .translate(getPart("leftarm"),50,"easeInOutSine",-0.639999683f,0.260000034f,0.5199998f)
                .translate(getPart("rightarmgun"),80,"easeInOutSine",0.439999849f,0.11999998f,0.059999995f)
                .rotate(getPart("rightarmgun"),80,"easeInOutSine",0.663225231f,0f,1.1519179f)
                .translate(getPart("leftarm"),80,"easeInOutSine",-0.639999683f,0.260000034f,0.5199998f)
                .translate(getPart("rightarmgun"),90,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),90,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),90,"easeInOutSine",0f,0f,0f)
                .end();
        // The arms pull back over ticks 3 to 9, and the gun turns around by tick 15 and is held
        // until 33. The whole view ("all") lunges between ticks 25 and 28 with easeInOutBack
        // overshoot, which brackets the hit dealt at tick 27. Every part returns to zero at tick
        // 46.
        HIT = new Animation("Hit")
                .translate(getPart("leftarm"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("gun"),0,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("gun"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("all"),0,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("all"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarm"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),3,"easeInOutSine",-0.491999835f,0.0159999989f,0.111999996f)
                .translate(getPart("rightarm"),3,"easeInOutSine",-0.260000020f,0.011999996f,-0.06799997f)
                .translate(getPart("leftarm"),6,"easeInOutSine",-0.773999572f,-0.08799999f,0.184000030f)
                .translate(getPart("rightarm"),6,"easeInOutSine",-0.349999964f,-0.031000001f,-0.0609999299f)
                .translate(getPart("leftarm"),9,"easeInOutSine",-0.9893327f,-0.125333309f,0.435999870f)
                .translate(getPart("rightarm"),9,"easeInOutSine",-0.439999849f,-0.094f,-0.127333206f)
                .translate(getPart("leftarm"),15,"easeInOutSine",-0.260000020f,-0.0199999996f,0.260000020f)
                .translate(getPart("gun"),15,"easeInOutSine",-0.399999917f,-0.07999999f,-1.01999938f)
                .rotate(getPart("gun"),15,"easeInOutSine",0f,3.10668135f,-0.000000011175871f)
                .translate(getPart("all"),15,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarm"),15,"easeInOutSine",-0.200000003f,-0.04f,-0.539999783f)
                .translate(getPart("all"),25,"easeInOutSine",-0.359999925f,-0.20000002f,0.419999868f)
                .rotate(getPart("all"),25,"easeInOutSine",0f,0f,0f)
                .translate(getPart("all"),28,"easeInOutBack",-0.20000003f,-0.3799999f,0.679999649f)
                .rotate(getPart("all"),28,"easeInOutBack",0.314159274f,0f,0f)
                .translate(getPart("leftarm"),33,"easeInOutSine",-0.260000020f,-0.0199999996f,0.260000020f)
                .translate(getPart("gun"),33,"easeInOutSine",-0.399999917f,-0.07999999f,-1.01999938f)
                .rotate(getPart("gun"),33,"easeInOutSine",0f,3.10668135f,-0.000000011175871f)
                .translate(getPart("all"),33,"easeInOutSine",-0.20000003f,-0.3799999f,0.679999649f)
                .rotate(getPart("all"),33,"easeInOutSine",0.314159274f,0f,0f)
                .translate(getPart("rightarm"),33,"easeInOutSine",-0.200000003f,-0.04f,-0.539999783f)
                .translate(getPart("leftarm"),36,"easeInOutSine",-0.518099665f,-0.153699976f,0.478099704f)
                .translate(getPart("rightarm"),36,"easeInOutSine",-0.2969999f,-0.127399966f,-0.189899635f)
                .translate(getPart("leftarm"),39,"easeInOutSine",-0.937954247f,-0.147534984f,0.3589545f)
                .translate(getPart("rightarm"),39,"easeInOutSine",-0.42634994f,-0.07506996f,-0.128444597f)
                .translate(getPart("leftarm"),46,"easeInOutSine",0f,0f,0f)
                .translate(getPart("gun"),46,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("gun"),46,"easeInOutSine",0f,0f,0f)
                .translate(getPart("all"),46,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("all"),46,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarm"),46,"easeInOutSine",0f,0f,0f)
                .end();
        // Runs to tick 260. rightarmgun tilts by tick 20 and holds until 160, moves to a second
        // pose at 170 that holds until 245, then returns to zero at 260. The left arm travels
        // between poses throughout, with easeInOutBack bounces at 130, 155 and 180 inside the 100
        // to 200 window where the stick is shown. The events in onAnimationTick are placed against
        // these ticks, so retiming one means retiming the other.
        RELOAD = new Animation("Reload")
                .translate(getPart("leftarm"),0,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("leftarm"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),0,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),0,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),10,"easeInOutSine",-0.3999999f,-0.28f,0.699999630f)
                .rotate(getPart("leftarm"),10,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),20,"easeInOutSine",-0.379999906f,0.17999999f,0.579999745f)
                .rotate(getPart("leftarm"),20,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),20,"easeInOutSine",0.839999557f,-0.899999499f,-0.519999802f)
                .rotate(getPart("rightarmgun"),20,"easeInOutSine",1.36135769f,0.837758362f,-0.942478240f)
                .translate(getPart("leftarm"),30,"easeInOutSine",-0.319999963f,0.639999688f,0.280000031f)
                .rotate(getPart("leftarm"),30,"easeInOutSine",-0.90757155f,0.0000000037252903f,-0.628318608f)
                .translate(getPart("rightarmgun"),30,"easeInOutSine",0.839999557f,-0.899999499f,-0.519999802f)
                .rotate(getPart("rightarmgun"),30,"easeInOutSine",1.36135769f,0.837758362f,-0.942478240f)
                .translate(getPart("leftarm"),35,"easeInOutSine",-0.319999963f,0.639999688f,0.280000031f)
                .rotate(getPart("leftarm"),35,"easeInOutSine",-0.90757155f,0.0000000037252903f,-0.628318608f)
                .translate(getPart("leftarm"),45,"easeInOutSine",-0.839999497f,-0.759999573f,-0.07999998f)
                .rotate(getPart("leftarm"),45,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),60,"easeInOutSine",-0.839999497f,-0.759999573f,-0.07999998f)
                .rotate(getPart("leftarm"),60,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),70,"easeInOutSine",-0.379999906f,0.17999999f,0.579999745f)
                .rotate(getPart("leftarm"),70,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),80,"easeInOutSine",-0.319999963f,0.16f,0.579999745f)
                .rotate(getPart("leftarm"),80,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),85,"easeInOutSine",-0.28f,0.09999999f,0.579999745f)
                .rotate(getPart("leftarm"),85,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),95,"easeInOutSine",-0.839999497f,-0.759999573f,-0.07999998f)
                .rotate(getPart("leftarm"),95,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),110,"easeInOutSine",-0.839999437f,-0.759999573f,-0.07999998f)
                .rotate(getPart("leftarm"),110,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),120,"easeInOutSine",-0.319999933f,0.379999935f,0.539999783f)
                .rotate(getPart("leftarm"),120,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),130,"easeInOutBack",-0.26f,0.240000024f,0.539999783f)
                .rotate(getPart("leftarm"),130,"easeInOutBack",0f,0f,0f)
                .translate(getPart("leftarm"),135,"easeInOutSine",-0.26f,0.240000024f,0.539999783f)
                .rotate(getPart("leftarm"),135,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),145,"easeInOutSine",-0.319999933f,0.379999935f,0.539999783f)
                .rotate(getPart("leftarm"),145,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),155,"easeInOutBack",-0.26f,0.240000024f,0.539999783f)
                .rotate(getPart("leftarm"),155,"easeInOutBack",0f,0f,0f)
                .translate(getPart("leftarm"),160,"easeInOutSine",-0.26f,0.240000024f,0.539999783f)
                .rotate(getPart("leftarm"),160,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),160,"easeInOutSine",0.839999557f,-0.899999499f,-0.519999802f)
                .rotate(getPart("rightarmgun"),160,"easeInOutSine",1.36135769f,0.837758362f,-0.942478240f)
                .translate(getPart("leftarm"),170,"easeInOutSine",-0.299999952f,0.240000024f,0.579999745f)
                .rotate(getPart("leftarm"),170,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),170,"easeInOutSine",0.0399999842f,0f,0f)
                .rotate(getPart("rightarmgun"),170,"easeInOutSine",0f,0f,0.942478180f)
                .translate(getPart("leftarm"),180,"easeInOutBack",-0.27999997f,0.220000014f,0.699999630f)
                .rotate(getPart("leftarm"),180,"easeInOutBack",0f,0f,0f)
                .translate(getPart("leftarm"),185,"easeInOutSine",-0.27999997f,0.220000014f,0.699999630f)
                .rotate(getPart("leftarm"),185,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),195,"easeInOutSine",-0.979999304f,-0.359999955f,0.539999783f)
                .rotate(getPart("leftarm"),195,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),205,"easeInOutSine",-0.979999304f,-0.359999955f,0.539999783f)
                .rotate(getPart("leftarm"),205,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),215,"easeInOutSine",-0.339999914f,0.339999914f,0.579999745f)
                .rotate(getPart("leftarm"),215,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),225,"easeInOutCubic",-0.299999952f,0.240000024f,0.579999745f)
                .rotate(getPart("leftarm"),225,"easeInOutCubic",0f,0f,0f)
                .translate(getPart("leftarm"),235,"easeInOutSine",-0.339999914f,0.339999914f,0.579999745f)
                .rotate(getPart("leftarm"),235,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),245,"easeInOutCubic",-0.299999952f,0.240000024f,0.579999745f)
                .rotate(getPart("leftarm"),245,"easeInOutCubic",0f,0f,0f)
                .translate(getPart("rightarmgun"),245,"easeInOutSine",0.0399999842f,0f,0f)
                .rotate(getPart("rightarmgun"),245,"easeInOutSine",0f,0f,0.942478180f)
                .translate(getPart("leftarm"),250,"easeInOutSine",-0.204999940f,0.180000022f,0.714999557f)
                .rotate(getPart("leftarm"),250,"easeInOutSine",0f,0f,0f)
                .translate(getPart("leftarm"),260,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("leftarm"),260,"easeInOutSine",0f,0f,0f)
                .translate(getPart("rightarmgun"),260,"easeInOutSine",0f,0f,0f)
                .rotate(getPart("rightarmgun"),260,"easeInOutSine",0f,0f,0f)
                .end();
    }

    @Override
    public void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light) {
        // Recomputed every frame from the stack's bullet count. An empty gun gets a fixed
        // displaced and rotated hammer transform; any other count resets it to zero, so no hammer
        // state carries over between frames.
        boolean outOfBullets = NBTUtils.getBullets(stack) == 0;
        if(outOfBullets)getPart("hammer").getDtransform().set(0.0f, 0.3799999f, 0.09999999f, -1.431171f, 0.0f, 0.0f);
        else getPart("hammer").getDtransform().set(0,0,0,0,0,0);
        // Outer push, matched by the final popPose, so nothing applied in this method leaks into
        // the caller's stack.
        matrix.pushPose();
        // The easing is looked up by name and only passed to shootAndRecoilTransformation.
        Easing easing = EasingHandler.INSTANCE.getEasing("easeOutBack");
        // The recoil part's own transform is applied only when the client reports default
        // rendering; the recoil lerp further down runs either way.
        if(client.getClient().shouldRenderDefault())traslateRotate("recoil",matrix);

        // Read once and reused for the recoil damping and the aim lerp, so both see the same value
        // within a frame.
        float aimProgress = client.getAimHandler().getProgress(stack.getItem());

        shootAndRecoilTransformation(matrix, easing);
        float shootProgress = client.getClient().getCooldownHandler().getCooldownPercent(item,0);
        float compensator = 1f;
        // Halves the recoil while aiming past one half. For example, a cooldown percent of 0.8
        // lerps 0.4 of the way when aimed and 0.8 from the hip.
        if(aimProgress > 0.5f)compensator = 0.5f;
        lerpToTransform("recoil", matrix, shootProgress * compensator);

        // Breathing sway is applied before "all", so every later transform and draw inherits it.
        breath(matrix,0.01f);

        // Order matters because each call multiplies onto the stack: base placement, then aim,
        // then sprint. Everything drawn below sits inside these three.
        traslateRotate("all",matrix);
        lerpToTransform("aim",matrix,aimProgress);
        lerpToTransform("sprint",matrix,client.getClient().getSprintHandler().getProgress(stack.getItem()));
        matrix.pushPose();
        traslateRotate("rightarmgunaroundpointvisualizer",matrix);
        matrix.popPose();
        matrix.pushPose();
        // Right arm chain: rightarmgun rotated about the visualizer part's point, then pump, then
        // the arm's own pose. The gun and hammer repeat the same prefix, so the hand and gun move
        // together.
        traslateRotate("rightarmgun","rightarmgunaroundpointvisualizer",matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("rightarm", matrix);
        RenderHelper.renderPlayerArm(matrix,buffer,light,0,0, HumanoidArm.RIGHT,client.getClient().playerRenderer);

        matrix.popPose();

        // Drawn in its own push/pop only while renderStick is true, positioned by the stick part
        // and then the left arm's transform.
        if(renderStick) {
            matrix.pushPose();
            traslateRotate("stick",matrix);
            traslateRotate("leftarm",matrix);
            RenderHelper.renderItem(matrix,new ItemStack(Items.STICK),buffer,light);
            matrix.popPose();
        }
        matrix.pushPose();
        // Left arm chain: leftarmgun, then leftarmstick, then leftarm, in its own push/pop so none
        // of these offsets reach the gun.
        traslateRotate("leftarmgun",matrix);
        traslateRotate("leftarmstick",matrix);
        traslateRotate("leftarm", matrix);
        RenderHelper.renderPlayerArm(matrix,buffer,light,0,0, HumanoidArm.LEFT,client.getClient().playerRenderer);
        matrix.popPose();
        matrix.pushPose();
        // The gun takes leftarmgun as well as the right-hand chain, so keying leftarmgun moves the
        // gun and left arm together while leaving the right arm in place.
        traslateRotate("leftarmgun",matrix);
        traslateRotate("rightarmgun","rightarmgunaroundpointvisualizer",matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        RenderHelper.renderItem(matrix,stack,buffer,light);
        matrix.popPose();
        matrix.pushPose();
        // Exactly the gun's chain plus the hammer part, so the hammer offset set at the top of
        // render is relative to the gun. The hammer is drawn as a separate special model keyed by
        // Constants.THAMMER.
        traslateRotate("leftarmgun",matrix);
        traslateRotate("rightarmgun","rightarmgunaroundpointvisualizer",matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("hammer", matrix);
        RenderHelper.renderSpecial(matrix,stack,buffer,light,Constants.THAMMER);
        matrix.popPose();
        // Closes the outer push opened at the start of render.
        matrix.popPose();
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // Base handling runs first, then the stick is hidden for whichever animation is starting.
        super.onAnimationStart(anim);
        renderStick = false;
    }

    @Override
    public void onAnimationTick(Animation anim, float prevTick, float tick) {
        // Ticks are compared with exact equality, so each event fires only on a callback whose
        // tick equals that number. The early return keeps swing ticks from reaching the reload
        // branch.
        if(anim == HIT) {
            if(tick == 24)Utils.playSoundOnServer(SoundRegistries.GUN_SWING.get());
            else if(tick == 27){
                // Melee damage comes from the server config; the hit lands at tick 27, inside the
                // lunge keyed between ticks 25 and 28.
                MeleeHelper.hit(client.getClient(), Config.SERVER.trabuco.meleeDamage.get(),2f);
            }
            return;
        }else if(anim == RELOAD){
            // Reload events in order: dust sound at 30, bullets sound at 85, stick shown at 100,
            // two sliding sounds at 128 and 153, hammer sound at 177, stick hidden at 200, and
            // dust sounds at 224 and 244.
            if(tick == 30)Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_1.get());
            else if(tick == 85)Utils.playSoundOnServer(SoundRegistries.MULTIPLE_BULLETS_HITTING_METAL.get());
            else if(tick == 100)renderStick = true;
            else if(tick == 128)Utils.playSoundOnServer(SoundRegistries.METAL_SLIDING.get());
            else if(tick == 153)Utils.playSoundOnServer(SoundRegistries.METAL_SLIDING.get());
            else if(tick == 177)Utils.playSoundOnServer(SoundRegistries.FLINTLOCK_HAMMER_BACK.get());
            else if(tick == 200)renderStick = false;
            else if(tick == 224)Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_2.get());
            else if(tick == 244){
                Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_2.get());
                // Ingredients are checked against the gun's ammo type at tick 244, before the arms
                // settle at 260. A bullet is added only if processReloadIngredients returns true;
                // otherwise the animation finishes with no change to ammo.
                if(ReloadUnloadUtils.processReloadIngredients(getGun().getAmmo())){
                    // reload
                    ReloadUnloadUtils.addBullet();
                }
            }
        }
    }

    @Override
    public List<Animation> getAnimations() {
        // Lists every animation this model owns, in the order LOOK, HIT, RELOAD; a new animation
        // must be added here as well as built in initAnimations.
        return Utils.of(LOOK, HIT, RELOAD);
    }
}
