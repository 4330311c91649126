package com.jg.jgpg.client.player.model.pose;

public enum PlayerPoses implements JgPlayerPose {
    AIMING, RUNNING, RELOADING, HOLDINGGUN;

    /**
     * The pose of that name, or null.
     */
    public static PlayerPoses byName(String name) {
        for (PlayerPoses pose : values())
            if (pose.name().equals(name)) return pose;
        return null;
    }
}
