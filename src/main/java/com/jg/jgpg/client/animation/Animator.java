/*
 * Drives one Animation per model. play resets the tick and notifies the model. Each tick()
 * advances one tick, applies the animation and reports the old and new tick to the model. When the
 * tick reaches the duration, the animator clears the animation and zeroes every part's transform,
 * so a null getAnimation() means idle.
 */
package com.jg.jgpg.client.animation;

import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModelPart;

/**
 * Plays one animation of a model, one tick per client tick; idle (no animation) when it is over.
 */
public class Animator {
    private final JgModel<?> model;
    private Animation animation;
    private float tick;
    private boolean playing;

    public Animator(JgModel<?> model) {
        this.model = model;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // Setting an animation stops playback until play is called.
        this.playing = false;
    }

    public void play() {
        if (animation == null) return;
        tick = 0;
        playing = true;
        model.onAnimationStart(animation);
    }

    public Animation getAnimation() {
        return animation;
    }

    public float getTick() {
        return tick;
    }

    public void tick() {
        if (animation == null || !playing) return;
        Animation current = animation;
        // prev keeps the value from before the increment, so the model receives both the old and
        // the new tick.
        float prev = tick++;
        current.apply(tick);
        model.onAnimationTick(current, prev, tick);
        // The identity check skips the reset when onAnimationTick has swapped in another
        // animation.
        if (animation == current && tick >= current.getDuration()) {
            animation = null;
            playing = false;
            for (JgModelPart part : model.getParts()) part.getTransform().set(0, 0, 0, 0, 0, 0);
        }
    }
}
