// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.core.component.*;

import org.jetbrains.annotations.Nullable;

/**
 * Only the supplier form of set is given; NeoForge adds update, copyFrom and supplier remove
 * defaults.
 */
public interface MutableDataComponentHolder extends DataComponentHolder {
    <T> @Nullable T set(DataComponentType<? super T> type, @Nullable T value);

    <T> @Nullable T remove(DataComponentType<? extends T> type);

    void applyComponents(DataComponentPatch patch);

    void applyComponents(DataComponentMap components);

    default <T> @Nullable T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }
}
