/*
 * Registers the mod's sound events. Each is built by register, which uses the same name for the
 * registry entry and the sound's location.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.PirateGuns;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SoundRegistries {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "jgpg");

    public static final DeferredHolder<SoundEvent, SoundEvent> GUNPOWDER_DUST_1 = register("gunpowder_dust_1");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUNPOWDER_DUST_2 = register("gunpowder_dust_2");
    public static final DeferredHolder<SoundEvent, SoundEvent> INSERTING_BULLET = register("inserting_bullet");
    public static final DeferredHolder<SoundEvent, SoundEvent> REVOLVER_SINGLE_SPIN = register("revolver_single_spin");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLINTLOCK_HAMMER_BACK = register("flintlock_hammer_back");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_SWING = register("gun_swing");
    public static final DeferredHolder<SoundEvent, SoundEvent> SWING = register("swing");
    public static final DeferredHolder<SoundEvent, SoundEvent> MULTIPLE_BULLETS_HITTING_METAL = register("multiple_bullets_hitting_metal");
    public static final DeferredHolder<SoundEvent, SoundEvent> METAL_SLIDING = register("metal_sliding");

    /**
     * Variable-range events scale audible distance with volume; the location is
     * PirateGuns.prefix(name), which BootTest checks for swing.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(PirateGuns.prefix(name)));
    }
}
