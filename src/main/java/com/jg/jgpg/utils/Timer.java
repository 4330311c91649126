/*
 * Counts elapsed wall-clock time in tenths of a second and calls a callback once after more than
 * max tenths have passed. start() arms it. The owner must call tick or tickWithCondition over and
 * over, since nothing fires on its own. After firing or stopping it stays disarmed until start()
 * is called again.
 */
package com.jg.jgpg.utils;

public class Timer
{
    long start;
    float max;
    boolean canTikTak;

    Callback callback;

    public Timer(float max, Callback callback)
    {
        this.max = max;
        this.callback = callback;
    }

    public void tick()
    {
        if (!canTikTak) return;

        // The division by 100 turns milliseconds into tenths of a second. With max 15, time first
        // becomes greater than 15 at 1600 ms, so the callback runs on the first tick from then on.
        long time = (System.currentTimeMillis() - start) / 100;

        if (time > max)
        {
            canTikTak = false;
            callback.call();
        }
    }

    public void tickWithCondition(boolean condition)
    {
        if (!canTikTak) return;

        long time = (System.currentTimeMillis() - start) / 100;

        // If the condition is false, the timer is disarmed without calling the callback, so
        // hasFinished also reports true when it was cancelled this way.
        if (!condition)
        {
            start = System.currentTimeMillis();
            canTikTak = false;
            return;
        }

        if (time > max)
        {
            canTikTak = false;
            callback.call();
        }
    }

    public void start()
    {
        start = System.currentTimeMillis();
        canTikTak = true;
    }

    public void stop()
    {
        canTikTak = false;
    }

    /**
     * This is also true before start() is first called, because canTikTak starts as false.
     */
    public boolean hasFinished()
    {
        return !canTikTak;
    }

    public interface Callback
    {
        void call();
    }
}
