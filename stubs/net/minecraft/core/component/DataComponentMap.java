// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

public interface DataComponentMap {
    <T> T get(DataComponentType<? extends T> type);
}
