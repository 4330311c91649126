/*
 * Sets arm rotations, in radians, for each PlayerPoses value, with one handler per weapon style:
 * one-handed, two-handed and hammer. Each handler writes xRot and yRot straight onto the model's
 * arm parts, replacing whatever the vanilla setup put there.
 */
package com.jg.jgpg.client.player.model.pose;

import com.jg.jgpg.client.player.model.JgHumanoidModel;

import net.minecraft.client.model.geom.ModelPart;

public enum PlayerPoseHandlers implements JgPlayerPoseHandler {
    ONE_HANDED {
        @Override
        public void pose(JgPlayerPose pose, JgHumanoidModel<?> m) {
            // The cast assumes the pose is a PlayerPoses value; any other JgPlayerPose
            // implementation throws ClassCastException.
            switch ((PlayerPoses) pose) {
                case AIMING -> aim(m.rightArm, m, 0);
                case RUNNING -> arm(m.rightArm, -0.2f, 0);
                case RELOADING -> { arm(m.rightArm, -0.9f, 0); arm(m.leftArm, -1f, 0.4f); }
                case HOLDINGGUN -> arm(m.rightArm, -0.6f, 0);
            }
        }
    },
    TWO_HANDED {
        @Override
        public void pose(JgPlayerPose pose, JgHumanoidModel<?> m) {
            switch ((PlayerPoses) pose) {
                case AIMING -> { aim(m.rightArm, m, -0.1f); aim(m.leftArm, m, 0.5f); }
                case RUNNING -> { arm(m.rightArm, -0.5f, 0); arm(m.leftArm, -0.7f, 0.6f); }
                case RELOADING -> { arm(m.rightArm, -0.9f, 0); arm(m.leftArm, -0.5f, 0.3f); }
                case HOLDINGGUN -> { arm(m.rightArm, -0.8f, 0); arm(m.leftArm, -0.9f, 0.5f); }
            }
        }
    },
    HAMMER {
        @Override
        public void pose(JgPlayerPose pose, JgHumanoidModel<?> m) {
            // Only aiming moves the arm; every other pose keeps the vanilla arms.
            if (pose == PlayerPoses.AIMING) arm(m.rightArm, -1.2f, -0.5f);
        }
    };

    private static void arm(ModelPart arm, float xRot, float yRot) {
        arm.xRot = xRot;
        arm.yRot = yRot;
    }

    /**
     * The arm points where the head looks.
     */
    private static void aim(ModelPart arm, JgHumanoidModel<?> m, float yRot) {
        // Subtracting pi/2 swings the arm from hanging down to pointing forward, then follows the
        // head's pitch: head xRot 0 gives arm xRot of about -1.571, level. yRot adds an offset to
        // the head's yaw, such as 0.5 for the two-handed left arm.
        arm(arm, m.head.xRot - (float) Math.PI / 2, m.head.yRot + yRot);
    }
}
