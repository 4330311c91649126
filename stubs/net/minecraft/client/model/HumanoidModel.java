// Stand-in for Minecraft 1.21.1: head and arms follow the look and the swing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
    public boolean crouching;
    public float swimAmount;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.xRot = headPitch * (float) Math.PI / 180f;
        head.yRot = netHeadYaw * (float) Math.PI / 180f;
        // Arms are zeroed and legs left alone; limbSwing, limbSwingAmount and ageInTicks are
        // ignored, where Minecraft's model swings and bobs the limbs.
        for (ModelPart arm : new ModelPart[] {rightArm, leftArm}) arm.xRot = arm.yRot = arm.zRot = 0;
        if (attackTime > 0) rightArm.xRot = -(float) Math.sin(attackTime * Math.PI) * 1.2f;
    }
}
