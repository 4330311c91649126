/*
 * Lets callers read, write and copy a player's model, pose and animation index.
 */
package com.jg.jgpg.server;

public interface IJgPlayerData
{
    void setModel(String model);
    String getModel();

    void setPose(String pose);
    String getPose();

    void setAnimationIndex(int index);
    int getAnimationIndex();

    void copyFrom(IJgPlayerData other);
}
