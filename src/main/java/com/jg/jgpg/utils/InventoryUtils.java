package com.jg.jgpg.utils;

import com.jg.jgpg.common.network.ConsumeItemMessage;
import com.jg.jgpg.common.network.Networking;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class InventoryUtils {

    /**
     * For each wanted stack, the local player's slot that holds that many of its item (-1 when none does) and the
     * count: slot, count, slot, count...
     */
    public static int[] getDataForItems(List<ItemStack> items) {
        Inventory inventory = Minecraft.getInstance().player.getInventory();
        int[] data = new int[items.size() * 2];
        for (int i = 0; i < items.size(); i++) {
            data[i * 2] = findSlot(inventory, items.get(i).getItem(), items.get(i).getCount());
            data[i * 2 + 1] = items.get(i).getCount();
        }
        return data;
    }

    /**
     * Takes the slot and count pairs of getDataForItems on the server.
     */
    public static void consumeData(int[] data) {
        for (int i = 0; i < data.length; i += 2)
            if (data[i] != -1) Networking.sendToServer(new ConsumeItemMessage(data[i], data[i + 1]));
    }

    public static InvData getTotalCountAndIndexForItem(Player player, Item item, int max) {
        return new InvData(Math.min(getCountForItem(player, item), max));
    }

    public static int getCountForItem(Player player, Item item) {
        int count = 0;
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (inventory.getItem(i).is(item)) count += inventory.getItem(i).getCount();
        return count;
    }

    /**
     * Takes one of the item from the local player's inventory, on the server.
     */
    public static void consumeItem(Item item) {
        int slot = findSlot(Minecraft.getInstance().player.getInventory(), item, 1);
        if (slot != -1) Networking.sendToServer(new ConsumeItemMessage(slot, 1));
    }

    /**
     * Server side: takes count of the item, from as many slots as it needs.
     */
    public static void removeItems(Player player, Item item, int count) {
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize() && count > 0; i++)
            if (inventory.getItem(i).is(item)) count -= inventory.removeItem(i, count).getCount();
    }

    private static int findSlot(Inventory inventory, Item item, int count) {
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (inventory.getItem(i).is(item) && inventory.getItem(i).getCount() >= count) return i;
        return -1;
    }

    public static class InvData {
        private final int total;

        public InvData(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }
}
