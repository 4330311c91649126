// Stand-in for Minecraft 1.21.1: 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() {
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    /**
     * Minecraft's inventory reports 41, adding armour and offhand slots.
     */
    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack getSelected() { return items[selected]; }

    public ItemStack removeItem(int slot, int count) {
        ItemStack taken = items[slot].copy();
        int n = Math.min(count, items[slot].getCount());
        taken.setCount(n);
        items[slot].shrink(n);
        if (items[slot].isEmpty()) items[slot] = ItemStack.EMPTY;
        return taken;
    }

    /** Merges into stacks of the same item, then fills empty slots. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            ItemStack s = items[i];
            if (s.isEmpty()) {
                items[i] = stack.copy();
                items[i].setCount(Math.min(stack.getCount(), stack.getMaxStackSize()));
                stack.shrink(items[i].getCount());
            } else if (s.getItem() == stack.getItem() && s.getMaxStackSize() > 1) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(n);
                stack.shrink(n);
            }
        }
        return stack.isEmpty();
    }
}
