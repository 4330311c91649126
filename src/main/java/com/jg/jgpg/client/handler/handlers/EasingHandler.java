/*
 * Maps easing names to curves over progress 0..1, with getEasing falling back to the identity
 * curve. The Back curves overshoot; easeOutBack at 0.8 gives about 1.046, which moves a part past
 * its keyframe value before it settles.
 */
package com.jg.jgpg.client.handler.handlers;

import com.jg.jgpg.client.animation.Easing;

import java.util.Map;

/**
 * The easing curves the animations name; an unknown name, like "empty", is linear.
 */
public class EasingHandler {
    public static final EasingHandler INSTANCE = new EasingHandler();
    /**
     * C2 scales the overshoot of the in-out curve; C3 = C1 + 1 makes easeOutBack give 0 at
     * progress 0.
     */
    private static final float C1 = 1.70158f, C2 = C1 * 1.525f, C3 = C1 + 1;

    private final Map<String, Easing> easings = Map.of(
            "easeInOutSine", x -> (float) -(Math.cos(Math.PI * x) - 1) / 2,
            "easeInOutBack", x -> x < 0.5f
                    ? (float) (Math.pow(2 * x, 2) * ((C2 + 1) * 2 * x - C2)) / 2
                    : (float) (Math.pow(2 * x - 2, 2) * ((C2 + 1) * (x * 2 - 2) + C2) + 2) / 2,
            "easeOutBack", x -> (float) (1 + C3 * Math.pow(x - 1, 3) + C1 * Math.pow(x - 1, 2)),
            "easeInCubic", x -> x * x * x,
            "easeInOutQuad", x -> x < 0.5f ? 2 * x * x : 1 - (float) Math.pow(-2 * x + 2, 2) / 2,
            "easeOutSine", x -> (float) Math.sin(x * Math.PI / 2),
            "easeInOutCubic", x -> x < 0.5f ? 4 * x * x * x : 1 - (float) Math.pow(-2 * x + 2, 3) / 2);

    public Easing getEasing(String name) {
        // Example: a name not in the map returns x -> x, so progress 0.3 stays 0.3.
        return easings.getOrDefault(name, x -> x);
    }
}
