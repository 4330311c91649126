/*
 * Runs the client-side reload and bullet-count actions. Ingredient checking uses inventory data
 * read in pairs. The bullet helpers read the main-hand item and send the new count to the server,
 * which applies it.
 */
package com.jg.jgpg.utils;

import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.SetBulletsMessage;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ReloadUnloadUtils
{

    public static boolean processReloadIngredients(JgGunItem.ReloadIngredients reloadIngredients)
    {
        // Each ingredient gives a pair of ints. The first int of a pair is -1 when that ingredient
        // cannot be found.
        int[] data = InventoryUtils.getDataForItems(reloadIngredients.getAsItemStackList());

        LogUtils.log("ReloadUnloadUtils", "Data: " + Arrays.toString(data));

        for (int i = 0; i < data.length; i += 2)
            if (data[i] == -1)
                return false;

        // This runs only after every pair has passed the check, so a reload that is missing even
        // one ingredient takes nothing from the inventory.
        InventoryUtils.consumeData(data);

        return true;
    }

    public static void setBullets(int bullets)
    {
        Minecraft.getInstance().player.getMainHandItem();
        Networking.sendToServer(new SetBulletsMessage(bullets));
    }

    public static void addBullet()
    {
        ItemStack item = Minecraft.getInstance().player.getMainHandItem();
        // The new count comes from the client's copy of the stack. For example, a gun holding 2
        // bullets sends 3.
        Networking.sendToServer(new SetBulletsMessage(NBTUtils.getBullets(item) + 1));
    }

    public static void substractBullet()
    {
        ItemStack item = Minecraft.getInstance().player.getMainHandItem();
        Networking.sendToServer(new SetBulletsMessage(NBTUtils.getBullets(item) - 1));
    }

}
