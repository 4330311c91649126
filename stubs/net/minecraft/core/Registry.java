// Stand-in for Minecraft 1.21.1: one name-to-object map per registry key.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> names = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        // A repeated name overwrites the old entry here; Minecraft's registries throw on a
        // duplicate key.
        registry.byName.put(name, value);
        registry.names.put(value, name);
        return value;
    }

    public java.util.Set<ResourceLocation> keySet() { return byName.keySet(); }

    public T get(ResourceLocation name) { return byName.get(name); }

    public ResourceLocation getKey(T value) { return names.get(value); }
}
