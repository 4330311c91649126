/*
 * Gives short helpers to read and write a gun's data components on an ItemStack: its id and bullet
 * count together in one component, and the loaded and scope flags each in their own component. The
 * id and bullets share one component, so a write to one field can affect the other.
 */
package com.jg.jgpg.utils;

import com.jg.jgpg.common.item.data.GunDataComponent;
import com.jg.jgpg.registries.DataComponentRegistries;

import net.minecraft.world.item.ItemStack;

public class NBTUtils
{

    /**
     * If the stack has no gun data, this returns Constants.EMPTYID instead of failing.
     */
    public static String getId(ItemStack item)
    {
        return item.getOrDefault(DataComponentRegistries.GUN_DATA.get(), new GunDataComponent(Constants.EMPTYID, 0)).id();
    }

    /**
     * This replaces the whole component, so the bullet count goes back to 0. For example, a gun
     * with id "x" and 5 bullets becomes id "y" with 0 bullets.
     */
    public static void setId(ItemStack item, String id)
    {
        item.set(DataComponentRegistries.GUN_DATA.get(), new GunDataComponent(id, 0));
    }

    public static int getBullets(ItemStack item)
    {
        return item.get(DataComponentRegistries.GUN_DATA).bullets();
    }

    /**
     * withBullets keeps the current id and changes only the count.
     */
    public static void setBullets(ItemStack item, int bullets)
    {
        item.set(DataComponentRegistries.GUN_DATA, item.get(DataComponentRegistries.GUN_DATA).withBullets(bullets));
    }

    public static void setLoaded(ItemStack item, boolean loaded)
    {
        item.set(DataComponentRegistries.LOADED, loaded);
    }

    /**
     * Boolean.TRUE.equals makes a missing component count as false.
     */
    public static boolean isLoaded(ItemStack item)
    {
        return Boolean.TRUE.equals(item.get(DataComponentRegistries.LOADED));
    }

    public static void setScope(ItemStack item, boolean scope)
    {
        item.set(DataComponentRegistries.SCOPE, scope);
    }

    public static boolean hasScope(ItemStack item)
    {
        return Boolean.TRUE.equals(item.get(DataComponentRegistries.SCOPE));
    }
}
