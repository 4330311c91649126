package com.jg.jgpg.client.animation;

/**
 * A curve on 0..1: how far between two keyframes a part is at a share of the time between them.
 */
public interface Easing {
    float get(float progress);
}
