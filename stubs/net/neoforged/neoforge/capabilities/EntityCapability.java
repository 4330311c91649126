// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public record EntityCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    /**
     * Each call makes a new record; NeoForge returns one shared instance per name and type.
     */
    public static <T> EntityCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return new EntityCapability<>(name, typeClass);
    }
}
