/*
 * Client-side base for melee item models. A use request starts the attack animation only while the
 * animator holds no animation, and aiming uses the same check, so a melee model never aims or
 * restarts mid-attack. Every player-model setup call hands off to doAttackProgress so subclasses
 * can pose the model from the attack state.
 */
package com.jg.jgpg.client.jgmodel.itemmodel;

import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.handler.handlers.PirateGunsClientHandler;
import com.jg.jgpg.client.player.model.JgHumanoidModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractMeleeModel extends JgModel<PirateGunsClientHandler> implements IAimableModel{

    public AbstractMeleeModel(AbstractClientHandler clientHandler, Item item) {
        super(clientHandler, item);
    }

    @Override
    public void modifyModelByPose(LivingEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch, float attackTime, float swimAmount, boolean crouching, boolean riding, JgPlayerPose pose, JgHumanoidModel<?> model) {
        super.modifyModelByPose(pEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch, attackTime, swimAmount, crouching, riding, pose, model);
    }

    @Override
    public void onSetupPlayerModel(LivingEntity entity, JgHumanoidModel<?> model, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Runs on every setup call, even with no animation loaded, so implementations must handle
        // the idle case themselves.
        doAttackProgress(entity, model);
    }

    @Override
    public void onUse(Player player, ItemStack stack) {
        // A use request during a running attack is dropped, not queued.
        if(canUse(player)) {
            // The new clip is set before play so that play starts this attack.
            animator.setAnimation(getAttackAnimAnimation(player));
            animator.play();
        }
    }

    @Override
    public boolean canUse(Player player) {
        // A null animation is the only state this class treats as idle.
        return animator.getAnimation() == null;
    }

    @Override
    public boolean canAim(Player player) {
        return animator.getAnimation() == null;
    }

    public abstract void doAttackProgress(LivingEntity entity, JgHumanoidModel<?> model);

    public abstract Animation getLookAnimAnimation(Player player);

    public abstract Animation getAttackAnimAnimation(Player player);
}
