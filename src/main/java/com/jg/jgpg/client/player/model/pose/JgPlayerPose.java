package com.jg.jgpg.client.player.model.pose;

/**
 * A third-person pose of a player holding a weapon; synced to other players by its name.
 */
public interface JgPlayerPose {
    String name();
}
