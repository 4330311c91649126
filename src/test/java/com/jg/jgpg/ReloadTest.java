/*
 * Runs reloads through the console and checks rounds, the loaded flag, the consumed ingredients
 * and whether a reload animation starts at all.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.utils.NBTUtils;

import org.junit.jupiter.api.Test;

class ReloadTest extends JobTest {

    @Test
    void revolverLoadsOneRoundPerPass() {
        run("give jgpg:primitive_revolver", "give jgpg:musket_bullet 4", "give minecraft:gunpowder 2", "press reload", "tick");
        // The reload animation lasts 240 plus 110, 350 ticks.
        assertEquals(240 + 110, model().animator.getAnimation().getDuration());
        run("tick 400");
        assertEquals(2, rounds());
        assertTrue(NBTUtils.isLoaded(held()));
        assertEquals(2, count("musket_bullet"));
        // Two passes each take one bullet and one gunpowder: 4 bullets leave 2, 2 gunpowder leave
        // 0.
        assertEquals(0, count("gunpowder"));
        run("press reload", "tick");
        // With no gunpowder left, the press starts no animation.
        assertNull(model().animator.getAnimation());
    }

    @Test
    void fullRevolverDoesNotReload() {
        run("give jgpg:primitive_revolver", "give jgpg:musket_bullet 4", "give minecraft:gunpowder 2");
        NBTUtils.setBullets(held(), 6);
        run("press reload", "tick");
        assertNull(model().animator.getAnimation());
    }

    @Test
    void trabucoLoadsEightBulletsAndTwoGunpowder() {
        run("give jgpg:trabuco", "give jgpg:trabuco_bullet 7", "give minecraft:gunpowder 2", "press reload", "tick");
        // Seven bullets fall short of the trabuco's 8, so nothing starts.
        assertNull(model().animator.getAnimation());
        run("give jgpg:trabuco_bullet 2", "press reload", "tick 300");
        assertEquals(1, rounds());
        // Adding 2 makes 9; one reload takes 8 and both gunpowder, leaving 1 bullet and 1 round.
        assertEquals(1, count("trabuco_bullet"));
        assertEquals(0, count("gunpowder"));
        run("give jgpg:trabuco_bullet 8", "give minecraft:gunpowder 2", "press reload", "tick");
        assertNull(model().animator.getAnimation());
    }
}
