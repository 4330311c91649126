// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import java.util.function.Supplier;

public interface DataComponentHolder {
    DataComponentMap getComponents();

    default <T> T get(DataComponentType<? extends T> type) { return getComponents().get(type); }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    default <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
}
