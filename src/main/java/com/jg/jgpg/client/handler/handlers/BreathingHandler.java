/*
 * Runs a looping breathing cycle. Each call to tick moves one progress value up or down by the
 * frame's tick delta, and then runs a pause counter before the next breath starts. The flags down
 * and startOffset choose the current phase, and getProgress reports the position as a fraction.
 */
package com.jg.jgpg.client.handler.handlers;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;

public class BreathingHandler {


    private boolean down;
    private int MAX;
    private float progress;
    private boolean startOffset;
    private int MAXOFFSET;
    private float offsetProgress;


    // One breath rises to MAX, falls back to 0, then pauses until offsetProgress reaches MAXOFFSET
    public void tick(){

        // The limits are set on every call, before any comparison uses them.
        MAX = 40;
        MAXOFFSET = 20;
        float multiplier = 0.2f;

        if (!startOffset){

            if (!down){
                if(progress < MAX){
                    // The step is the tick delta times 0.2, so at a delta of 1 a full rise of 40
                    // takes 200 calls.
                    progress +=  Minecraft.getInstance().getTimer().getGameTimeDeltaTicks() * multiplier;
                    if(progress > MAX) progress = MAX;
                }
                else{
                    down = true;
                }
            }
            else{
                if(progress > 0){
                    progress -= Minecraft.getInstance().getTimer().getGameTimeDeltaTicks() * multiplier;
                    if(progress < 0) progress =0;
                }
                else {
                    down = false;
                    startOffset = true;
                }
            }
        }
        // This is not an else branch, so the pause begins on the same call that the breath reaches
        // zero.
        if (startOffset){
            if(offsetProgress<MAXOFFSET){
                offsetProgress += Minecraft.getInstance().getTimer().getGameTimeDeltaTicks() * multiplier;
                if(offsetProgress > MAXOFFSET) offsetProgress = MAXOFFSET;
            }
            else {
                offsetProgress = 0;
                startOffset = false;
            }
        }
    }

    public float getProgress(Item item) {
        // The result stays within 0 to 1 because progress is clamped; for example, progress 10
        // gives 0.25.
        return progress /MAX;
    }

}
