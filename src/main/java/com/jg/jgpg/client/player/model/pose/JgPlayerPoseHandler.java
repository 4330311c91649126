package com.jg.jgpg.client.player.model.pose;

import com.jg.jgpg.client.player.model.JgHumanoidModel;

/**
 * Poses the arms of a player model for a pose.
 */
public interface JgPlayerPoseHandler {
    void pose(JgPlayerPose pose, JgHumanoidModel<?> model);
}
