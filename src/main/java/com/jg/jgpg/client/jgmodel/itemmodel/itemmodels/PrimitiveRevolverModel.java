/*
 * First-person view model for a six-round gun. initParts registers named parts with their rest
 * offsets, and initAnimations builds four keyframed animations over those parts, looking each part
 * up by name, so parts must be registered first. canReload checks inventory and sets how many
 * times the reload's repeating section runs, and reload then plays it. afterUse clears the loaded
 * flag and may start the post-shot cycle. onAnimationTick plays sounds, adds bullets and sets the
 * loaded flag back at fixed ticks. render reads that flag to pose the hammer, then draws the arms,
 * gun, hammer and chamber by stacking part transforms on the PoseStack.
 */
package com.jg.jgpg.client.jgmodel.itemmodel.itemmodels;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.animation.Easing;
import com.jg.jgpg.client.animation.RepetitiveAnimation;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.handler.handlers.EasingHandler;
import com.jg.jgpg.client.jgmodel.ToShowModModel;
import com.jg.jgpg.client.jgmodel.itemmodel.AbstractGunModel;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModelPart;
import com.jg.jgpg.client.model.item.PrimitiveRevolverModModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;
import com.jg.jgpg.client.player.model.pose.JgPlayerPoseHandler;
import com.jg.jgpg.client.player.model.pose.PlayerPoseHandlers;
import com.jg.jgpg.client.player.model.pose.PlayerPoses;
import com.jg.jgpg.client.render.RenderHelper;
import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.SetLoadedMessage;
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

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PrimitiveRevolverModel extends AbstractGunModel {

    /**
     * Built in initAnimations and compared by reference in getPose and onAnimationTick to tell
     * which animation is playing.
     */
    Animation LOOK, HIT, AFTERSHOOT;
    /**
     * Its cycle count is written by canReload, so its length depends on the last successful
     * canReload call.
     */
    RepetitiveAnimation RELOAD;
    boolean renderStick;

    public PrimitiveRevolverModel(AbstractClientHandler client, Item item) {
        super(client, item);
    }

    @Override
    public boolean canReload(Player player) {
        // Reads the main-hand stack, so the model expects the gun in the main hand; 6 is the
        // capacity, e.g. 4 loaded gives toReload 2 and 6 loaded returns false.
        int bullets = NBTUtils.getBullets(player.getMainHandItem());
        int toReload = 6 - bullets;
        if ( toReload <= 0 ) return false;
        // toReload is passed as the wanted amount, so the total reflects musket bullets found for
        // the rounds still missing.
        InventoryUtils.InvData data = InventoryUtils.getTotalCountAndIndexForItem(player, ItemRegistries.MUSKET_BULLET.get(), toReload);
        int gunpowder = InventoryUtils.getCountForItem(player, Items.GUNPOWDER);
        // Both a bullet and gunpowder are needed; with either count at zero nothing is played and
        // false is returned.
        if ( data.getTotal() > 0 && gunpowder > 0 ) {
            // Repetitions are limited by the scarcer ingredient, minus one, e.g. 3 bullets and 5
            // gunpowder gives cycles 2. onAnimationTick adds the one back and checks three
            // repetitions. This call changes RELOAD as a side effect.
            RELOAD.setCycles(Math.min(data.getTotal(), gunpowder) - 1);
            return true;
        }
        return false;
    }

    @Override
    public void reload(Player player) {
        // Built again on every reload, after canReload has set the cycle count, rather than once
        // in initAnimations.
        RELOAD.build();
        animator.setAnimation(RELOAD);
        animator.play();
    }

    @Override
    public Animation getLookAnimAnimation(Player player) {
        return LOOK;
    }

    @Override
    public Animation getKickbackAnimAnimation(Player player) {
        return HIT;
    }

    @Override
    public void afterUse(Player player) {
        // Every shot marks the gun unloaded on the server; render then draws the hammer at its
        // unloaded pose until AFTERSHOOT or RELOAD sends true again.
        Networking.sendToServer(new SetLoadedMessage(false));
        // Reads the bullet count from Utils.handStack() rather than the player argument; with one
        // or no bullets no post-shot cycle runs and the gun stays unloaded.
        if ( NBTUtils.getBullets(Utils.handStack()) > 1 ) {
            animator.setAnimation(AFTERSHOOT);
            animator.play();
        }
    }

    /**
     * Nothing happens when the cooldown ends; re-cocking is driven by the AFTERSHOOT ticks
     * instead.
     */
    @Override
    public void cooldownFinished(Player player) {

    }

    @Override
    public JgPlayerPoseHandler getPlayerPoseHandler() {
        return PlayerPoseHandlers.ONE_HANDED;
    }

    /**
     * Checks run in priority order: aim progress above 0.5 wins over sprinting, which wins over
     * reloading. So a player sprinting during a reload gets RUNNING.
     */
    @Override
    public JgPlayerPose getPose(Player player) {
        if ( client.getAimHandler().getProgress(item) > 0.5 ) {
            return PlayerPoses.AIMING;
        } else if ( player.isSprinting() ) {
            return PlayerPoses.RUNNING;
        } else if ( animator.getAnimation() == RELOAD  ) {
            return PlayerPoses.RELOADING;
        }
        return PlayerPoses.HOLDINGGUN;
    }

    @Override
    public ToShowModModel getModModel(BakedModel origin) {
        return new PrimitiveRevolverModModel(origin);
    }

    @Override
    public void initParts() {
        // Each part takes a name and six numbers, which render and the animations treat as a
        // translation and a rotation; the all-zero parts exist only as targets that animations
        // move.
        addPart(new JgModelPart("aim", -0.5966027f, 0.8397974f, 0.3779959f, -0.13613571f, -0.08988424f, 0));
        addPart(new JgModelPart("all", -0.7599996f, 0.29999998f, 0.69999963f, 0, 0, 0));
        addPart(new JgModelPart("breathing", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("chamber", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("gun", 1.399999f, -1.2999991f, -2.4199982f, 0.06981317f, 0.06981318f, 0));
        // These numbers equal the unloaded values render writes into the hammer every frame, so
        // the rest pose and the unloaded pose match.
        addPart(new JgModelPart("hammer", 0, 0.02f, 0.65999967f, -1.4660776f, 0, 0));
        addPart(new JgModelPart("leftarm", 0.4199998f, -0.5199998f, -1.359999f, 0, -1.2217312f, 0));
        addPart(new JgModelPart("leftarmchamber", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("leftarmgun", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("leftarmstick", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("muzzle", 1.0999993f, -0.8199995f, -3.0199976f, 0, 0, 0));
        addPart(new JgModelPart("recoil", 0, 0.007999802f, 0.14000022f, 1.8626451e-08f, 0, 0));
        addPart(new JgModelPart("recoilaccumulation", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("rightarm", 0.57999974f, -0.61999965f, -0.93999934f, -0.52359873f, 0.17453296f, 0.6981318f));
        addPart(new JgModelPart("rightarmgun", 0, 0, 0, 0.034906626f, 0, 0));
        addPart(new JgModelPart("rightarmgunaroundpoint", 0, 0, 0, 0, 0, 0));
        // Used both as the pivot argument when rotating rightarmgun and as the place where render
        // draws a musket bullet each frame.
        addPart(new JgModelPart("rightarmgunaroundpointvisualizer", 1.1f, -1.4f, -1.2600005f, 3.7252903e-09f, 0, 0));
        addPart(new JgModelPart("rightarmgunpump", 0, 0, 0, 0, 0, 0));
        addPart(new JgModelPart("sprint", 1.6599988f, -0.6599997f, 0.3f, 0.10471979f, 0.872665f, 0));
        addPart(new JgModelPart("stick", 0.85999954f, -0.93999946f, -1.0799997f, 0.2094395f, -0.1047197f, 0.27925268f));

    }

    @Override
    public void initAnimations() {
        // Keyframes are in ticks: the left arm and gun turn one way by tick 10 and hold to 40.
        // They then turn the gun the other way about the third axis, hold from 50 to 80 and return
        // to rest at 90.
        LOOK = new Animation("Look")
                .translate(getPart("leftarm"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("rightarmgun"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)


                .translate(getPart("leftarm"), 10, "easeInOutSine", -0.35999992f, 0.37999990f, 0.33999994f)
                .translate(getPart("rightarmgun"), 10, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 10, "easeInOutSine", 0.66322523f, 0.0f, -0.94247824f)


                .translate(getPart("leftarm"), 40, "easeInOutSine", -0.35999992f, 0.37999990f, 0.33999994f)
                .translate(getPart("rightarmgun"), 40, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 40, "easeInOutSine", 0.66322523f, 0.0f, -0.94247824f)


                .translate(getPart("leftarm"), 50, "easeInOutSine", -0.3999999f, 0.37999990f, 0.33999994f)
                .translate(getPart("rightarmgun"), 50, "easeInOutSine", 0.43999985f, 0.11999998f, 0.059999995f)
                .rotate(getPart("rightarmgun"), 50, "easeInOutSine", 0.66322523f, 0.0f, 1.1519179f)


                .translate(getPart("leftarm"), 80, "easeInOutSine", -0.3999999f, 0.37999990f, 0.33999994f)
                .translate(getPart("rightarmgun"), 80, "easeInOutSine", 0.43999985f, 0.11999998f, 0.059999995f)
                .rotate(getPart("rightarmgun"), 80, "easeInOutSine", 0.66322523f, 0.0f, 1.1519179f)


                .translate(getPart("leftarm"), 90, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("rightarmgun"), 90, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 90, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .end();

        // Winds up by tick 10 and holds to 12, then snaps to the strike pose with easeInOutBack at
        // 17. It holds to 22 and returns at 30. onAnimationTick plays the swing sound at tick 12
        // and applies the hit at 15, between windup and strike.
        HIT = new Animation("Hit")
                .translate(getPart("all"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("all"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("leftarm"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("rightarmgun"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 0, "easeInOutSine", 0.0f, 0.0f, 0.0f)


                .translate(getPart("all"), 10, "easeInOutSine", -0.35999992f, -0.33999994f, 0.63999970f)
                .rotate(getPart("all"), 10, "easeInOutSine", -3.7252903e-09f, 1.1175871e-08f, 0.41887894f)
                .translate(getPart("leftarm"), 10, "easeInOutSine", -0.11973468f, -0.00015157461f, 0.19977263f)
                .translate(getPart("rightarmgun"), 10, "easeInOutSine", 0.02f, -0.11999998f, 0.49999980f)
                .rotate(getPart("rightarmgun"), 10, "easeInOutSine", -0.00050701573f, 3.7252903e-09f, 0.0f)


                .translate(getPart("all"), 12, "easeInOutSine", -0.35999992f, -0.33999994f, 0.63999970f)
                .rotate(getPart("all"), 12, "easeInOutSine", -3.7252903e-09f, 1.1175871e-08f, 0.41887894f)
                .translate(getPart("leftarm"), 12, "easeInOutSine", -0.11973468f, -0.00015157461f, 0.19977263f)
                .translate(getPart("rightarmgun"), 12, "easeInOutSine", 0.02f, -0.11999998f, 0.49999980f)
                .rotate(getPart("rightarmgun"), 12, "easeInOutSine", -0.00050701573f, 3.7252903e-09f, 0.0f)


                .translate(getPart("all"), 17, "easeInOutBack", -0.65999967f, -0.55999976f, 0.22000007f)
                .rotate(getPart("all"), 17, "easeInOutBack", 0.24434610f, 1.1175871e-08f, 0.41887894f)
                .translate(getPart("leftarm"), 17, "easeInOutSine", -0.11973468f, -0.00015157461f, 0.19977263f)
                .translate(getPart("rightarmgun"), 17, "easeInOutBack", 0.02f, -0.11999998f, 0.49999980f)
                .rotate(getPart("rightarmgun"), 17, "easeInOutBack", -0.00050701573f, 3.7252903e-09f, 0.0f)


                .translate(getPart("all"), 22, "easeInOutSine", -0.65999967f, -0.55999976f, 0.22000007f)
                .rotate(getPart("all"), 22, "easeInOutSine", 0.24434610f, 1.1175871e-08f, 0.41887894f)
                .translate(getPart("leftarm"), 22, "easeInOutSine", -0.11973468f, -0.00015157461f, 0.19977263f)
                .translate(getPart("rightarmgun"), 22, "easeInOutSine", 0.02f, -0.11999998f, 0.49999980f)
                .rotate(getPart("rightarmgun"), 22, "easeInOutSine", -0.00050701573f, 3.7252903e-09f, 0.0f)


                .translate(getPart("all"), 30, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("all"), 30, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("leftarm"), 30, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .translate(getPart("rightarmgun"), 30, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .rotate(getPart("rightarmgun"), 30, "easeInOutSine", 0.0f, 0.0f, 0.0f)
                .end();

        // The pump part uses the "empty" easing while the left arm eases with sine. Its small
        // jolts at 23 and 57 sit next to the ticks where onAnimationTick plays the spin sound (24)
        // and the hammer sound with loaded set true (56).
        AFTERSHOOT = new Animation("AfterShoot")

                .translate(getPart("rightarmgunpump"), 0, "empty", 0, 0, 0)
                .translate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)

                .translate(getPart("leftarm"), 10, "easeInOutSine", -0.20000002f, 0, 0)
                .translate(getPart("leftarm"), 15, "easeInOutSine", -0.09999999f, -0.02f, 0)

                .translate(getPart("rightarmgunpump"), 20, "empty", 0, 0, 0)

                .translate(getPart("leftarm"), 20, "easeInOutSine", -0.09999999f, -0.02f, 0)

                .translate(getPart("rightarmgunpump"), 23, "empty", -0.02f, 0.02f, 0)

                .translate(getPart("rightarmgunpump"), 30, "empty", 0, 0, 0)

                .translate(getPart("leftarm"), 30, "easeInOutSine", -0.29999998f, 0.09999999f, 0)

                .translate(getPart("leftarm"), 40, "easeInOutSine", -0.17999999f, 0.22000003f, 0.35999992f)

                .translate(getPart("leftarm"), 50, "easeInOutSine", -0.019999985f, 0.22000003f, 0.35999992f)

                .translate(getPart("rightarmgunpump"), 53, "empty", 0, 0, 0)
                .translate(getPart("rightarmgunpump"), 57, "empty", 0, 0, 0.04f)

                .translate(getPart("leftarm"), 60, "easeInOutBack", -0.019999985f, 0.22000003f, 0.4799998f)

                .translate(getPart("rightarmgunpump"), 62, "empty", 0, 0, 0)

                .translate(getPart("leftarm"), 65, "easeInOutSine", -0.019999985f, 0.22000003f, 0.4799998f)

                .translate(getPart("leftarm"), 75, "easeInOutSine", -0.24000002f, 0.22000003f, 0.4799998f)

                .translate(getPart("leftarm"), 85, "easeInOutSine", 0, 0, 0)
                .end();

        // Keyframes given a trailing true at ticks 60 and 160 are flagged for the
        // RepetitiveAnimation. The events inside the repeated span are found in onAnimationTick by
        // passing start 60, length 110 and getCycles()+1 to isRepTick.
        RELOAD = new RepetitiveAnimation("Reload")
                .translate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 0, "easeInOutSine", 0, 0, 0)
                .translate(getPart("leftarmchamber"), 0, "easeInOutSine", 0, 0, 0)

                .translate(getPart("leftarm"), 10, "easeInOutSine", -0.13999999f, -0.39999990f, 0.85999954f)
                .rotate(getPart("leftarm"), 10, "easeInOutSine", 0.593412f, 0, 0)
                .translate(getPart("rightarmgun"), 10, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f)
                .rotate(getPart("rightarmgun"), 10, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f)
                .translate(getPart("leftarmchamber"), 10, "easeInOutSine", 0, 0, 0)

                .translate(getPart("leftarm"), 20, "easeInOutSine", -0.13999999f, -0.39999990f, 0.85999954f)
                .rotate(getPart("leftarm"), 20, "easeInOutSine", 0.593412f, 0, 0)
                .translate(getPart("rightarmgun"), 20, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f)
                .rotate(getPart("rightarmgun"), 20, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f)
                .translate(getPart("leftarmchamber"), 20, "easeInOutSine", -0.02f, 0, 0.059999995f)

                .translate(getPart("leftarm"), 30, "easeInOutSine", -0.49999980f, -0.73999960f, 0.89999950f)
                .rotate(getPart("leftarm"), 30, "easeInOutSine", 0.593412f, 0, 0)
                .translate(getPart("rightarmgun"), 30, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f)
                .rotate(getPart("rightarmgun"), 30, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f)

                .translate(getPart("leftarm"), 50, "easeInOutSine", -0.49999980f, -0.73999960f, 0.89999950f)
                .rotate(getPart("leftarm"), 50, "easeInOutSine", 0.593412f, 0, 0)
                .translate(getPart("rightarmgun"), 50, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f)
                .rotate(getPart("rightarmgun"), 50, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f)

                .translate(getPart("leftarm"), 60, "easeInOutSine", -0.13999999f, -0.39999990f, 0.85999954f, true)
                .rotate(getPart("leftarm"), 60, "easeInOutSine", 0.593412f, 0, 0, true)
                .translate(getPart("rightarmgun"), 60, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f, true)
                .rotate(getPart("rightarmgun"), 60, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f, true)

                .translate(getPart("leftarm"), 70, "easeInOutSine", -0.20000002f, 0.93999940f, 0.22000010f)
                .rotate(getPart("leftarm"), 70, "easeInOutSine", -0.76794505f, 0, -1.1175871e-08f)

                .translate(getPart("leftarm"), 80, "easeInOutSine", -0.20000002f, 0.93999940f, 0.22000010f)
                .rotate(getPart("leftarm"), 80, "easeInOutSine", -0.76794505f, 0, -1.1175871e-08f)

                .translate(getPart("leftarm"), 90, "easeInOutSine", -0.49999980f, 1.4901161e-08f, 0.8799995f)
                .rotate(getPart("leftarm"), 90, "easeInOutSine", 0.00000000000000f, 0.00000000000000f, 0.00000000000000f)

                .translate(getPart("leftarm"), 115, "easeInOutSine", -0.49999980f, 1.4901161e-08f, 0.8799995f)
                .rotate(getPart("leftarm"), 115, "easeInOutSine", 0.00000000000000f, 0.00000000000000f, 0.00000000000000f)

                .translate(getPart("leftarm"), 125, "easeInOutSine", -0.15999998f, 0.45999986f, 0.8799995f)
                .rotate(getPart("leftarm"), 125, "easeInOutSine", 0.00000000000000f, 0, 0)

                .translate(getPart("leftarm"), 135, "easeInCubic", -0.15999998f, 0.35999995f, 0.8799995f)
                .rotate(getPart("leftarm"), 135, "easeInCubic", 0.00000000000000f, 0, 0)

                .translate(getPart("leftarm"), 140, "easeInOutSine", -0.11999997f, 0.32f, 0.83999956f)
                .rotate(getPart("leftarm"), 140, "easeInOutSine", 0.00000000000000f, 0.00000000000000f, 0.00000000000000f)

                .translate(getPart("rightarmgun"), 140, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f)
                .rotate(getPart("rightarmgun"), 140, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f)

                .translate(getPart("leftarm"), 150, "easeInOutSine", 0, 0.28000003f, 0.8799995f)
                .rotate(getPart("leftarm"), 150, "easeInOutSine", 0, 0, 0)

                .translate(getPart("leftarm"), 160, "easeOutBack", -0.28f, 0.28000003f, 0.8799995f, true)
                .rotate(getPart("leftarm"), 160, "easeOutBack", 0, 0, 0, true)

                .translate(getPart("rightarmgun"), 160, "easeInOutSine", -0.039999984f, -0.49999980f, -0.41999990f, true)
                .rotate(getPart("rightarmgun"), 160, "easeInOutSine", 1.50098420f, 0.24434613f, -1.11701130f, true)

                .translate(getPart("leftarm"), 170, "easeInOutSine", -0.26000002f, 0.09999999f, 0.29999998f)
                .rotate(getPart("leftarm"), 170, "easeInOutSine", 0, 0, 0)

                .translate(getPart("rightarmgun"), 170, "easeInOutSine", 0.18f, 0, 0)
                .rotate(getPart("rightarmgun"), 170, "easeInOutSine", 0, 0, 0.9424782f)

                .translate(getPart("leftarm"), 180, "easeOutBack", -0.26000002f, 0.09999999f, 0.45999983f)
                .rotate(getPart("leftarm"), 180, "easeOutBack", 0, 0, 0)

                .translate(getPart("leftarm"), 185, "easeInOutSine", -0.26000002f, 0.09999999f, 0.45999983f)
                .rotate(getPart("leftarm"), 185, "easeInOutSine", 0, 0, 0)

                .translate(getPart("rightarmgun"), 185, "easeInOutSine", 0.18f, 0, 0)
                .rotate(getPart("rightarmgun"), 185, "easeInOutSine", 0, 0, 0.9424782f)

                .translate(getPart("leftarm"), 195, "easeInOutSine", -0.26000002f, 0.24000002f, 0.45999983f)
                .rotate(getPart("leftarm"), 195, "easeInOutSine", 0, 0, 0)


                .translate(getPart("leftarm"), 205, "easeInOutQuad", -0.26000002f, 0.09999997f, 0.45999983f)
                .rotate(getPart("leftarm"), 205, "easeInOutQuad", 0, 0, 0)

                .translate(getPart("leftarm"), 215, "easeInOutSine", -0.26000002f, 0.24000002f, 0.45999983f)
                .rotate(getPart("leftarm"), 215, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 215, "easeInOutSine", 0.18f, 0, 0)
                .rotate(getPart("rightarmgun"), 215, "easeInOutSine", 0, 0, 0.9424782f)

                .translate(getPart("leftarm"), 225, "easeInOutQuad", -0.26000002f, 0.09999997f, 0.45999983f)
                .rotate(getPart("leftarm"), 225, "easeInOutQuad", 0, 0, 0)

                .translate(getPart("leftarm"), 234, "easeInOutSine", -0.28982782f, 0.03454914f, 0.15892601f)

                .translate(getPart("leftarm"), 240, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("leftarm"), 240, "easeInOutSine", 0, 0, 0)
                .translate(getPart("rightarmgun"), 240, "easeInOutSine", 0, 0, 0)
                .rotate(getPart("rightarmgun"), 240, "easeInOutSine", 0, 0, 0)
                .end();
    }

    /**
     * Runs every frame; the hammer transform is rewritten first so the hammer draw below matches
     * the current loaded flag.
     */
    @Override
    public void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light) {
        boolean isLoaded = NBTUtils.isLoaded(stack);

        if ( !isLoaded ) {
            // Unloaded uses the same values as the hammer's rest pose in initParts; loaded zeroes
            // them.
            getPart("hammer").getDtransform().set(0,0.02f, 0.65999967f, -1.4660776f, 0, 0);
        } else {
            getPart("hammer").getDtransform().set(0,0, 0f, 0f, 0, 0);
        }

        // The outer push is balanced by the final pop, so the shared recoil, breathing, aim and
        // sprint transforms stay inside this method.
        matrix.pushPose();
        Easing easing = EasingHandler.INSTANCE.getEasing("easeOutBack");

        // The base recoil offset is applied only when the client reports default rendering; the
        // recoil lerp below still runs either way.
        if ( client.getClient().shouldRenderDefault() )
            traslateRotate("recoil", matrix);

        float aimProgress = client.getAimHandler().getProgress(stack.getItem());
        shootAndRecoilTransformation(matrix, easing);
        // Cooldown percent drives how far toward the recoil pose the model is pushed.
        float shootProgress = client.getClient().getCooldownHandler().getCooldownPercent(item, 0f);

        // Recoil is halved while aiming
        float compensator = 1f;

        // While aimed past halfway the recoil lerp is halved, e.g. shootProgress 0.8 gives a lerp
        // of 0.4 instead of 0.8.
        if ( aimProgress > 0.5f )
            compensator = 0.5f;

        lerpToTransform("recoil", matrix, shootProgress * compensator);

        breath(matrix, 0.01f);
        // "all" is applied after breathing and before aim and sprint, so the aim and sprint lerps
        // act in the frame "all" sets up.
        traslateRotate("all", matrix);

        lerpToTransform("aim", matrix, aimProgress);
        lerpToTransform("sprint", matrix, client.getClient().getSprintHandler().getProgress(stack.getItem()));

        // Pushed and popped on its own so the bullet's placement does not leak into the arm and
        // gun transforms.
        matrix.pushPose();
        traslateRotate("rightarmgunaroundpointvisualizer", matrix);
        Minecraft.getInstance().getItemRenderer().render(new ItemStack(ItemRegistries.MUSKET_BULLET.get()), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, false, matrix, buffer, light, OverlayTexture.NO_OVERLAY, Minecraft.getInstance().getItemRenderer().getItemModelShaper().getItemModel(ItemRegistries.MUSKET_BULLET.get()));
        matrix.popPose();

        matrix.pushPose();
        // rightarmgun is rotated about the visualizer part's position rather than its own origin,
        // and the right arm is applied last so it sits inside the gun's motion.
        traslateRotate("rightarmgun", "rightarmgunaroundpointvisualizer", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("rightarm", matrix);

        RenderHelper.renderPlayerArm(matrix,buffer,light,0,0, HumanoidArm.RIGHT, client.getClient().playerRenderer);
        matrix.popPose();

        // The left arm stack includes leftarmchamber, which only RELOAD moves, so the hand follows
        // the chamber during a reload.
        matrix.pushPose();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("leftarmstick", matrix);
        traslateRotate("leftarmchamber", matrix);
        traslateRotate("leftarm", matrix);

        RenderHelper.renderPlayerArm(matrix,buffer,light,0,0, HumanoidArm.LEFT, client.getClient().playerRenderer);
        matrix.popPose();

        // The gun chain uses leftarmgun, then rightarmgun about the same pivot, then the pump, so
        // the gun follows the right arm's animated motion.
        matrix.pushPose();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", "rightarmgunaroundpointvisualizer", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        RenderHelper.renderItem(matrix, stack, buffer, light);
        matrix.popPose();

        // The hammer repeats the gun's chain and adds its own transform, so it stays attached to
        // the gun while pivoting by the state set at the top of render.
        matrix.pushPose();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", "rightarmgunaroundpointvisualizer", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("hammer", matrix);
        RenderHelper.renderSpecial(matrix, stack, buffer, light, Constants.PRVHAMMER);
        matrix.popPose();

        // The chamber adds leftarmchamber ahead of the gun chain, so the RELOAD keyframes on that
        // part shift only the chamber and the left arm.
        matrix.pushPose();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("leftarmchamber", matrix);
        traslateRotate("rightarmgun", "rightarmgunaroundpointvisualizer", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("chamber", matrix);

        RenderHelper.renderSpecial(matrix, stack,buffer, light, Constants.PRVCHAMBER);
        matrix.popPose();

        matrix.popPose();

    }
    /**
     * Each branch is an else-if chain, so at most one event fires per tick per animation.
     */
    @Override
    public void onAnimationTick(Animation anim, float prevTick, float tick) {
        if ( anim == RELOAD ) {
            // All three repeated events use start 60, length 110 and getCycles()+1 repetitions, so
            // a reload of three bullets (cycles 2) checks three repetitions of each.
            if ( isRepTick(60, 70, tick, 110, RELOAD.getCycles() + 1) ) {
                Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_1.get());
            } else if ( isRepTick(60, 140, tick, 110, RELOAD.getCycles() + 1) ) {
                Utils.playSoundOnServer(SoundRegistries.INSERTING_BULLET.get());
            } else if ( isRepTick(60, 151, tick, 110, RELOAD.getCycles() + 1) ) {
                Utils.playSoundOnServer(SoundRegistries.REVOLVER_SINGLE_SPIN.get());
                // A bullet is added only when processReloadIngredients reports success for the
                // gun's ammo, so the sound plays even when nothing is added.
                if (ReloadUnloadUtils.processReloadIngredients(getGun().getAmmo()))
                    ReloadUnloadUtils.addBullet();
            } else if ( tick == RELOAD.getDuration() - 67 ) {
                Utils.playSoundOnServer(SoundRegistries.FLINTLOCK_HAMMER_BACK.get());
                Networking.sendToServer(new SetLoadedMessage(true));
            } else if ( tick == RELOAD.getDuration() - 40 ) {
                Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_1.get());
            } else if ( tick == RELOAD.getDuration() - 20 ) {
                Utils.playSoundOnServer(SoundRegistries.GUNPOWDER_DUST_2.get());
            }
        } else if ( anim == HIT ) {
            // Uses the HIT keyframe timing: the swing sound at the end of the windup hold, and the
            // hit at 15 using the configured melee damage, with 2 passed to MeleeHelper.hit.
            if ( tick == 12) {
                Utils.playSoundOnServer(SoundRegistries.GUN_SWING.get());
            } else if ( tick == 15 ) {
                MeleeHelper.hit(client.getClient(), Config.SERVER.primitiveRevolver.meleeDamage.get(), 2);
            }
        } else if ( anim == AFTERSHOOT ) {
            // Tick 56 re-cocks by sending loaded true, undoing the false sent in afterUse.
            if ( tick == 24 ) {
                Utils.playSoundOnServer(SoundRegistries.REVOLVER_SINGLE_SPIN.get());
            } else if ( tick == 56 ) {
                Utils.playSoundOnServer(SoundRegistries.FLINTLOCK_HAMMER_BACK.get());
                Networking.sendToServer(new SetLoadedMessage(true));
                // Gunpowder use is a server config option; the count is read from the client
                // player, and nothing is consumed when none is found.
                if ( Config.SERVER.shouldPrvConsumeGunpowder.get() ) {
                    int amount = InventoryUtils.getCountForItem(Minecraft.getInstance().player, Items.GUNPOWDER);
                    if ( amount > 0 )
                        InventoryUtils.consumeItem(Items.GUNPOWDER);
                }
            }
        }
    }

    @Override
    public List<Animation> getAnimations() {
        // Lists all four animations built in initAnimations, in the same order they are declared.
        return Utils.of(LOOK, HIT, RELOAD, AFTERSHOOT);
    }
}
