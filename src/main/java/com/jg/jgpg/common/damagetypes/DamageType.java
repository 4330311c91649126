/*
 * Holds the key for the mod's melee damage type and a helper that builds a damage source from it.
 */
package com.jg.jgpg.common.damagetypes;

import com.jg.jgpg.PirateGuns;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class DamageType {
    public static final ResourceKey<net.minecraft.world.damagesource.DamageType> MELEE =
            ResourceKey.create(Registries.DAMAGE_TYPE, PirateGuns.prefix("melee"));

    public static DamageSource melee(Level level) {
        // The key must resolve in the level's damage-type registry, so the type has to be defined
        // in data.
        return level.damageSources().source(MELEE);
    }
}
