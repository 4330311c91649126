package com.jg.jgpg.client.handler.handlers;

import net.minecraft.world.item.Item;

/**
 * A progress that rises to 1 while its action is held and falls to 0 when it is not: aiming and sprinting.
 */
public class ProgressHandler {
    private static final float STEP = 0.1f;
    private float progress;

    public void tick(boolean active) {
        progress = active ? Math.min(1, progress + STEP) : Math.max(0, progress - STEP);
    }

    public float getProgress(Item item) {
        return progress;
    }
}
