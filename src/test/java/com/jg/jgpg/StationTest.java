/*
 * Crafts at the gun crafting station through console button presses and checks which materials
 * each recipe takes from the configured wood and metal counts.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.config.Config;

import org.junit.jupiter.api.Test;

class StationTest extends JobTest {

    @Test
    void stationCraftsFromTheConfiguredMaterials() {
        run("give minecraft:oak_planks 5", "give jgpg:steel_ingot 3", "station", "tick", "button 0", "tick");
        assertEquals(1, count("primitive_revolver"));
        // The revolver takes 4 planks and 2 steel: 5 becomes 1 and 3 becomes 1.
        assertEquals(1, count("oak_planks"));
        assertEquals(1, count("steel_ingot"));
        run("button 0", "tick");
        // One plank and one steel cannot pay for a second revolver, so the press does nothing.
        assertEquals(1, count("primitive_revolver"));
        assertEquals(1, count("oak_planks"));
    }

    @Test
    void cancelCraftRefuses() {
        Config.SERVER.trabuco.cancelCraft.set(true);
        run("give minecraft:oak_planks 20", "give jgpg:steel_ingot 20", "station", "tick", "button 1", "tick");
        assertEquals(0, count("trabuco"));
        // With cancelCraft set, nothing is crafted and no planks are taken.
        assertEquals(20, count("oak_planks"));
    }

    @Test
    void hammerTakesIronWhenItUsesIron() {
        run("give minecraft:oak_planks 2", "give minecraft:iron_ingot 3", "give jgpg:steel_ingot 3", "station", "tick", "button 2", "tick");
        assertEquals(1, count("small_hammer"));
        assertEquals(0, count("iron_ingot"));
        // usesIron makes the hammer take its 3 metal as iron, leaving all steel.
        assertEquals(3, count("steel_ingot"));
    }
}
