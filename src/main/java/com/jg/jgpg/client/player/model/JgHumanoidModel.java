/*
 * Extends the vanilla player model so that a weapon with a JgModel in the main hand can override
 * the arms after the vanilla setup runs. For the local player, the weapon's model both adjusts
 * this model directly and supplies the pose. For any other entity, the pose comes from the
 * PlayerDataMessage last synced for its UUID, looked up by name.
 */
package com.jg.jgpg.client.player.model;

import com.jg.jgpg.client.handler.handlers.ClientEventHandler;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.jg.jgpg.client.player.model.pose.JgPlayerPose;
import com.jg.jgpg.client.player.model.pose.PlayerPoses;
import com.jg.jgpg.common.network.PlayerDataMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * The player model of the player renderers: a player holding a weapon is posed by the weapon's model, the local
 * player by its model's pose and another player by the pose synced for it.
 */
public class JgHumanoidModel<T extends LivingEntity> extends PlayerModel<T> {

    public JgHumanoidModel(ModelPart root, boolean slim) {
        super(root, slim);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs first so the vanilla rotations exist and the weapon pose overwrites them, not the
        // other way round; aim poses also read the head rotation set here.
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        JgModel<?> model = ClientEventHandler.client.getModel(entity.getMainHandItem().getItem());
        // Items without a registered JgModel leave the vanilla pose untouched.
        if (model == null) return;
        JgPlayerPose pose;
        if (entity == Minecraft.getInstance().player) {
            model.onSetupPlayerModel(entity, this, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            pose = model.getPose(Minecraft.getInstance().player);
        } else {
            PlayerDataMessage data = ClientEventHandler.client.getSyncedData().get(entity.getUUID());
            // No synced data yet, or a pose name that matches no PlayerPoses value, gives null,
            // and the player keeps the vanilla pose.
            pose = data == null ? null : PlayerPoses.byName(data.pose());
        }
        if (pose != null)
            model.modifyModelByPose(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, attackTime, swimAmount, crouching, riding, pose, this);
    }
}
