/*
 * Builds keyframe animations fluently and, on each call to apply, writes every animated part's
 * interpolated offset into that part's own transform arrays. end() must be called after the last
 * keyframe to set the duration, which Animator compares against. apply groups keyframes by part
 * and by translation versus rotation. It picks the nearest keyframe at or before the tick and the
 * nearest one after it, then eases between them.
 */
package com.jg.jgpg.client.animation;

import com.jg.jgpg.client.handler.handlers.EasingHandler;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModelPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyframes that move model parts over ticks. A part's value between two keyframes follows the later keyframe's
 * easing; before its first keyframe it moves from zero.
 */
public class Animation {
    private final String name;
    /**
     * Kept in insertion order and never sorted; apply scans all of them, so keyframes may be added
     * in any tick order.
     */
    protected final List<KeyFrame> keyframes = new ArrayList<>();
    /**
     * The highest keyframe tick, set only by end(); it stays 0 until end() is called.
     */
    protected int duration;

    public Animation(String name) {
        this.name = name;
    }

    public <T extends Animation> T translate(JgModelPart part, int tick, String easing, float x, float y, float z) {
        return translate(part, tick, easing, x, y, z, false);
    }

    public <T extends Animation> T translate(JgModelPart part, int tick, String easing, float x, float y, float z, boolean mark) {
        keyframes.add(new KeyFrame(part, false, tick, easing, new float[] {x, y, z}, mark));
        return self();
    }

    public <T extends Animation> T rotate(JgModelPart part, int tick, String easing, float x, float y, float z) {
        return rotate(part, tick, easing, x, y, z, false);
    }

    public <T extends Animation> T rotate(JgModelPart part, int tick, String easing, float x, float y, float z, boolean mark) {
        keyframes.add(new KeyFrame(part, true, tick, easing, new float[] {x, y, z}, mark));
        return self();
    }

    public <T extends Animation> T end() {
        // An animation with no keyframes gets duration 0.
        duration = keyframes.stream().mapToInt(KeyFrame::tick).max().orElse(0);
        return self();
    }

    /**
     * The cast is unchecked, which lets the builder methods return the caller's subtype.
     */
    @SuppressWarnings("unchecked")
    private <T extends Animation> T self() {
        return (T) this;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Writes every animated part's offset at the tick.
     */
    public void apply(float tick) {
        // The key pairs the part with the rotation flag, so a part's translation and rotation
        // tracks interpolate independently; span[0] is the latest keyframe at or before tick,
        // span[1] the earliest after it.
        Map<List<Object>, KeyFrame[]> spans = new HashMap<>();
        for (KeyFrame k : keyframes) {
            KeyFrame[] span = spans.computeIfAbsent(List.of(k.part, k.rotation), key -> new KeyFrame[2]);
            if (k.tick <= tick) {
                // Because the test is >=, the later-added keyframe wins when two keyframes share a
                // tick.
                if (span[0] == null || k.tick >= span[0].tick) span[0] = k;
            } else if (span[1] == null || k.tick < span[1].tick) span[1] = k;
        }
        for (KeyFrame[] span : spans.values()) {
            KeyFrame prev = span[0], next = span[1];
            // Before a track's first keyframe the start value is zero and the start tick is 0.
            float[] from = prev != null ? prev.value : new float[3];
            KeyFrame any = prev != null ? prev : next;
            // The result is written straight into the part's live transform array, which the
            // render helpers read.
            float[] to = any.rotation ? any.part.getTransform().rot : any.part.getTransform().pos;
            // Example: prev at tick 5 with value 0, next at tick 15 with value 1, tick 10:
            // progress is (10-5)/10 = 0.5, eased by next's curve. After the last keyframe t is
            // unused and the part holds prev's value.
            float t = next == null ? 0 : EasingHandler.INSTANCE.getEasing(next.easing)
                    .get((tick - (prev != null ? prev.tick : 0)) / (float) (next.tick - (prev != null ? prev.tick : 0)));
            for (int i = 0; i < 3; i++) to[i] = next == null ? from[i] : from[i] + (next.value[i] - from[i]) * t;
        }
    }

    /**
     * at copies a keyframe to another tick, sharing the same value array.
     */
    public record KeyFrame(JgModelPart part, boolean rotation, int tick, String easing, float[] value, boolean mark) {
        KeyFrame at(int newTick) {
            return new KeyFrame(part, rotation, newTick, easing, value, mark);
        }
    }
}
