// Stand-in for Minecraft 1.21.1: an item, a count and its components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.MutableDataComponentHolder;

public final class ItemStack implements MutableDataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new HashMap<>(this.item.components);
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    public int getMaxStackSize() { return item.maxStackSize; }

    /**
     * Always false here, while Minecraft shows foil for enchanted stacks or a glint override
     * component.
     */
    public boolean hasFoil() { return false; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public DataComponentMap getComponents() {
        return new DataComponentMap() {
            @SuppressWarnings("unchecked")
            public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

    /**
     * Empty in this stub, while Minecraft merges the patch into the stack's components.
     */
    @Override
    public void applyComponents(DataComponentPatch patch) {}

    /**
     * Also empty, while Minecraft applies the given components to the stack.
     */
    @Override
    public void applyComponents(DataComponentMap map) {}

    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        Registry<DataComponentType<?>> types = Registry.of(Registries.DATA_COMPONENT_TYPE);
        StringBuilder s = new StringBuilder(count + " " + Registry.of(Registries.ITEM).getKey(item));
        components.forEach((t, v) -> s.append(" ").append(types.getKey(t)).append("=").append(v));
        return s.toString();
    }
}
