/*
 * Drives melee through the console: gun kickback, the hammer's repeated punches and look-triggered
 * hit, and the server rules that block vanilla attacks while a weapon is held. Health values
 * assume a 100-health target mob.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.client.animation.RepetitiveAnimation;
import com.jg.jgpg.common.damagetypes.DamageType;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class MeleeTest extends JobTest {

    @Test
    void gunKickbackHitsForMeleeDamage() {
        run("give jgpg:primitive_revolver", "mob", "press kickback", "tick 40");
        // The revolver's meleeDamage of 4 takes the mob from 100 to 96.
        assertEquals(96, mobHealth(), 0.01);
    }

    @Test
    void hammerHitsOncePerPassThenLookHitsOnce() {
        run("give jgpg:small_hammer", "mob", "press attack", "tick", "press attack", "tick");
        // The second press leaves the tick at 2, so it does not restart the running animation.
        assertEquals(2, model().animator.getTick());
        int passes = ((RepetitiveAnimation) model().animator.getAnimation()).getCycles() + 1;
        // Cycles come from smallHammerHitsRange, 2 to 4, plus the first pass, giving 3 to 5
        // passes.
        assertTrue(passes >= 3 && passes <= 5, "passes " + passes);
        run("tick 300");
        // Each pass deals the hammer's damage of 3; 4 passes leave 88.
        assertEquals(100 - 3 * passes, mobHealth(), 0.01);
        run("press look", "press look", "tick 100");
        assertEquals(100 - 3 * (passes + 1), mobHealth(), 0.01);
    }

    @Test
    void serverRulesBlockWeaponAttacksButNotMelee() {
        run("give jgpg:small_hammer", "mob", "tick");
        LivingEntity mob = (LivingEntity) console.serverLevel.getEntities().get(1);
        // A vanilla player attack is refused while the hammer is held, but the jgpg melee damage
        // type is not.
        assertFalse(mob.hurt(console.serverLevel.damageSources().playerAttack(console.serverPlayer), 5));
        assertTrue(mob.hurt(DamageType.melee(console.serverLevel), 5));
        run("select 1");
        assertFalse(NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(console.serverPlayer)).isCanceled());
        assertTrue(mob.hurt(console.serverLevel.damageSources().playerAttack(console.serverPlayer), 5));
        // Two 5-point hits leave 100 minus 10, 90.
        assertEquals(90, mobHealth(), 0.01);
    }
}
