package com.jg.jgpg.client.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation whose keyframes between its two marked ticks S..E play once per pass: build() repeats them cycles more
 * times, each pass L = E - S + 10 ticks after the last, and moves the later keyframes by cycles x L.
 */
public class RepetitiveAnimation extends Animation {
    private final List<KeyFrame> base = new ArrayList<>();
    private int cycles;
    private int start;
    private int length;

    public RepetitiveAnimation(String name) {
        super(name);
    }

    @Override
    public <T extends Animation> T end() {
        base.clear();
        base.addAll(keyframes);
        start = base.stream().filter(KeyFrame::mark).mapToInt(KeyFrame::tick).min().orElse(0);
        length = base.stream().filter(KeyFrame::mark).mapToInt(KeyFrame::tick).max().orElse(0) - start + 10;
        return super.end();
    }

    public void setCycles(int cycles) {
        this.cycles = cycles;
    }

    public int getCycles() {
        return cycles;
    }

    public void build() {
        int last = start + length - 10;
        keyframes.clear();
        for (KeyFrame k : base) {
            if (k.tick() >= start && k.tick() <= last)
                for (int c = 1; c <= cycles; c++) keyframes.add(k.at(k.tick() + c * length));
            keyframes.add(k.tick() > last ? k.at(k.tick() + cycles * length) : k);
        }
        duration = keyframes.stream().mapToInt(KeyFrame::tick).max().orElse(0);
    }

    /**
     * Whether tick is the tick at of one of the passes.
     */
    public boolean isTick(float at, float tick) {
        for (int c = 0; c <= cycles; c++)
            if (at + c * length == tick) return true;
        return false;
    }

    /**
     * 0..1 over the first length ticks of the current pass, 0 elsewhere.
     */
    public double getRepetitiveCycleProgress(float tick, int length) {
        if (tick < start) return 0;
        int pass = Math.min((int) ((tick - start) / this.length), cycles);
        float local = tick - (start + pass * this.length);
        return local < length ? local / length : 0;
    }
}
