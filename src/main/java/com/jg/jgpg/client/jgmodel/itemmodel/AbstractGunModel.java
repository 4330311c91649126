/*
 * Base for gun models. Using a gun checks rounds, animation and cooldown, sends a shoot message to
 * the server, starts a client cooldown of shootTime ticks and kicks the camera by the recoil
 * settings. shootAndRecoilTransformation reads that cooldown during rendering to push the model
 * back right after each shot. The overlay prints the round count from the held stack. Subclasses
 * supply reload and the kickback animation, which the client tick starts from the keys.
 */
package com.jg.jgpg.client.jgmodel.itemmodel;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.animation.Easing;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.handler.handlers.CooldownHandler;
import com.jg.jgpg.client.handler.handlers.PirateGunsClientHandler;
import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.ShootMessage;
import com.jg.jgpg.config.GunProperties;
import com.jg.jgpg.utils.NBTUtils;
import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

/**
 * A gun's model: using it shoots, with a cooldown, a camera kick and a first-person kick.
 */
public abstract class AbstractGunModel extends JgModel<PirateGunsClientHandler> {

    public AbstractGunModel(AbstractClientHandler client, Item item) {
        super(client, item);
    }

    public abstract boolean canReload(Player player);

    public abstract void reload(Player player);

    public abstract Animation getKickbackAnimAnimation(Player player);

    public JgGunItem getGun() {
        return (JgGunItem) item;
    }

    /**
     * A round in the gun, no animation playing and no cooldown.
     */
    @Override
    public boolean canUse(Player player) {
        // Rounds are read from the main-hand stack.
        return NBTUtils.getBullets(player.getMainHandItem()) > 0 && animator.getAnimation() == null
                && !client.getClient().getCooldownHandler().isOnCooldown(item);
    }

    @Override
    public void onUse(Player player, ItemStack stack) {
        if (!canUse(player)) return;
        GunProperties properties = getGun().getGunProperties();
        // The client sends the shot and then applies its own cooldown and camera kick without
        // waiting for a reply.
        Networking.sendToServer(new ShootMessage());
        client.getClient().getCooldownHandler().start(item, properties.shootTime.get());
        // Subtracting from the pitch tilts the view upward.
        player.setXRot(player.getXRot() - properties.verticalRecoil.get().floatValue());
        // The yaw kick is random in [-horizontalRecoil, horizontalRecoil).
        player.setYRot(player.getYRot() + (client.getClient().getRandom().nextFloat() * 2 - 1) * properties.horizontalRecoil.get().floatValue());
        afterUse(player);
    }

    /**
     * Kicks the model back after a shot, over recoilTime ticks, as far as recoilWeight says.
     */
    public void shootAndRecoilTransformation(PoseStack matrix, Easing easing) {
        GunProperties properties = getGun().getGunProperties();
        CooldownHandler cooldown = client.getClient().getCooldownHandler();
        if (!cooldown.isOnCooldown(item)) return;
        // Example: shootTime 20 with 15 ticks left gives a percent of 0.75 and 5 elapsed ticks;
        // with recoilTime 10 the kick is 1 - 5/10 = 0.5.
        float elapsed = (1 - cooldown.getCooldownPercent(item, 0)) * properties.shootTime.get();
        float kick = 1 - elapsed / properties.recoilTime.get().floatValue();
        // The negated test also returns on NaN, which recoilTime 0 right after a shot gives as
        // 0/0.
        if (!(kick > 0)) return;
        // amount is used as both the backward translation and the pitch in radians; recoilWeight 1
        // at full kick gives 0.1.
        float amount = easing.get(kick) * properties.recoilWeight.get().floatValue() * 0.1f;
        matrix.translate(0, 0, amount);
        matrix.mulPose(new Quaternionf().rotateX(amount));
    }

    /**
     * Draws the rounds in the gun.
     */
    @Override
    public void renderOverlayPre(RenderGuiLayerEvent.Pre e, LocalPlayer player, Font font) {
        GuiGraphics graphics = e.getGuiGraphics();
        // Drawn in white, 70 by 20 GUI pixels in from the bottom-right corner.
        graphics.drawString(font, "Rounds: " + NBTUtils.getBullets(player.getMainHandItem()), graphics.guiWidth() - 70, graphics.guiHeight() - 20, 0xFFFFFF);
    }
}
