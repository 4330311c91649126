/*
 * Registers the mod's items in the jgpg namespace: plain ammunition and ingot items, two guns, the
 * hammer and the crafting station's block item. Guns get their gun data component and config
 * properties at construction, and reload costs as suppliers of stacks.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.common.item.JgItem;
import com.jg.jgpg.common.item.data.GunDataComponent;
import com.jg.jgpg.config.Config;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemRegistries {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "jgpg");

    public static final DeferredHolder<Item, Item> MUSKET_BULLET = ITEMS.register("musket_bullet", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> TRABUCO_BULLET = ITEMS.register("trabuco_bullet", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> STEEL_INGOT = ITEMS.register("steel_ingot", () -> new Item(new Item.Properties()));

    /**
     * Each gun carries its gun data from the start, with no rounds.
     */
    public static final DeferredHolder<Item, JgGunItem> PRIMITIVE_REVOLVER = ITEMS.register("primitive_revolver",
            () -> new JgGunItem(gun("primitive_revolver"), Config.SERVER.primitiveRevolver, new JgGunItem.ReloadIngredients(List.of(
                    () -> new ItemStack(MUSKET_BULLET.get()), () -> new ItemStack(Items.GUNPOWDER)))));

    /**
     * Suppliers delay reading MUSKET_BULLET and TRABUCO_BULLET until a reload asks; the trabuco
     * needs 8 bullets and 2 gunpowder together, so 7 bullets refuse to reload.
     */
    public static final DeferredHolder<Item, JgGunItem> TRABUCO = ITEMS.register("trabuco",
            () -> new JgGunItem(gun("trabuco"), Config.SERVER.trabuco, new JgGunItem.ReloadIngredients(List.of(
                    () -> new ItemStack(TRABUCO_BULLET.get(), 8), () -> new ItemStack(Items.GUNPOWDER, 2)))));

    public static final DeferredHolder<Item, JgItem> SMALL_HAMMER = ITEMS.register("small_hammer",
            () -> new JgItem(new Item.Properties().stacksTo(1)));

    /**
     * The block item is built from BlockRegistries.GUN_CRAFTING_STATION, so it resolves that
     * holder at item registration.
     */
    public static final DeferredHolder<Item, BlockItem> GUN_CRAFTING_STATION = ITEMS.register("gun_crafting_station",
            () -> new BlockItem(BlockRegistries.GUN_CRAFTING_STATION.get(), new Item.Properties()));

    /**
     * Every gun stack stays single and starts with a GunDataComponent naming its id and holding 0
     * rounds.
     */
    private static Item.Properties gun(String id) {
        return new Item.Properties().stacksTo(1).component(DataComponentRegistries.GUN_DATA.get(), new GunDataComponent(id, 0));
    }
}
