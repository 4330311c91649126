/*
 * Fires guns through the console and checks rounds, mob health, re-cocking, the shot cooldown,
 * bullets per shot and range falloff. Tests that change Config values set them back, since the
 * config is static and shared by later tests.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.common.entity.BulletEntity;
import com.jg.jgpg.config.Config;
import com.jg.jgpg.utils.NBTUtils;

import org.junit.jupiter.api.Test;

class ShootTest extends JobTest {

    @Test
    void revolverShotHurtsAndRecocks() {
        run("give jgpg:primitive_revolver", "give minecraft:gunpowder 1", "mob");
        NBTUtils.setBullets(held(), 2);
        run("press attack", "press attack", "tick 100");
        assertEquals(1, rounds());
        // Two quick presses fire once: 2 rounds become 1 and the mob drops by damage 8, to 92.
        assertEquals(92, mobHealth(), 0.01);
        assertTrue(NBTUtils.isLoaded(held()));
        // Re-cocking after the shot spends the one gunpowder.
        assertEquals(0, count("gunpowder"));
        // the last round: no re-cock
        run("press attack", "tick 100");
        assertEquals(0, rounds());
        assertFalse(NBTUtils.isLoaded(held()));
        run("press attack", "tick 5");
        // The third press still hits, 92 minus 8 is 84, leaving the empty gun uncocked.
        assertEquals(84, mobHealth(), 0.01);
    }

    @Test
    void noShotInsideTheCooldown() {
        Config.SERVER.primitiveRevolver.shootTime.set(150);
        run("give jgpg:primitive_revolver");
        NBTUtils.setBullets(held(), 3);
        run("press attack", "tick 100", "press attack", "tick 2");
        // With shootTime 150, a press 100 ticks after the first shot is refused and the count
        // stays 2.
        assertEquals(2, rounds());
        run("tick 60", "press attack", "tick 2");
        assertEquals(1, rounds());
        Config.SERVER.primitiveRevolver.shootTime.set(20);
        run("tick 100");
    }

    @Test
    void trabucoFiresBulletsPerShot() {
        Config.SERVER.trabuco.bulletsPerShot.set(3);
        run("give jgpg:trabuco", "mob");
        NBTUtils.setBullets(held(), 1);
        run("press attack", "tick 5");
        // Three bullets of damage 3 each cost the mob 9.
        assertEquals(100 - 3 * 3, mobHealth(), 0.01);
        Config.SERVER.trabuco.bulletsPerShot.set(8);
    }

    @Test
    void damageFallsOncePerFullRange() {
        assertEquals(8, BulletEntity.damageAt(8, 10, 0.5f, 9.9), 1e-4);
        // At 25 blocks two full ranges of 10 have passed: 8 times 0.5 times 0.5 is 2.
        assertEquals(2, BulletEntity.damageAt(8, 10, 0.5f, 25), 1e-4);
    }
}
