/*
 * Server-side crafting for the station. A button id selects a weapon and its config section. Each
 * overload reduces that section to a plank count, a metal item and a metal count for the shared
 * check-then-take routine. The menu holds no slots; crafting reads and changes the player's
 * inventory directly.
 */
package com.jg.jgpg.common.container;

import com.jg.jgpg.config.Config;
import com.jg.jgpg.config.GunProperties;
import com.jg.jgpg.config.MeleeProperties;
import com.jg.jgpg.registries.ContainerRegistries;
import com.jg.jgpg.registries.ItemRegistries;
import com.jg.jgpg.utils.InventoryUtils;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The gun crafting station's menu: button 0 crafts the primitive revolver, 1 the trabuco, 2 the small hammer, from
 * the planks and metal ingots that the weapon's config section asks for.
 */
public class GunCraftingStationContainer extends AbstractContainerMenu {

    public GunCraftingStationContainer(int id, Inventory inventory) {
        super(ContainerRegistries.GUN_CRAFTING_STATION_CONTAINER.get(), id);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        return switch (id) {
            case 0 -> craft(player, ItemRegistries.PRIMITIVE_REVOLVER.get(), Config.SERVER.primitiveRevolver);
            case 1 -> craft(player, ItemRegistries.TRABUCO.get(), Config.SERVER.trabuco);
            case 2 -> craft(player, ItemRegistries.SMALL_HAMMER.get(), Config.SERVER.smallHammer);
            // An unknown button id crafts nothing and reports false.
            default -> false;
        };
    }

    private static boolean craft(Player player, Item result, GunProperties gun) {
        // Guns always use steel ingots; the plank and ingot counts come from the gun's config
        // section.
        return craft(player, result, gun.cancelCraft.get(), gun.wood.get(), ItemRegistries.STEEL_INGOT.get(), gun.metal.get());
    }

    private static boolean craft(Player player, Item result, MeleeProperties melee) {
        // Melee weapons can be switched by config to use iron ingots instead of steel.
        Item metal = melee.usesIron.get() ? Items.IRON_INGOT : ItemRegistries.STEEL_INGOT.get();
        return craft(player, result, melee.cancelCraft.get(), melee.wood.get(), metal, melee.metal.get());
    }

    private static boolean craft(Player player, Item result, boolean cancel, int wood, Item metal, int metalCount) {
        // The wood is always oak planks, and cancelCraft turns the recipe off. Both counts are
        // checked before anything is taken, so a player short of either keeps everything. For
        // example, wood 4 and metal 2 against 5 planks and 1 ingot returns false with no change.
        if (cancel || InventoryUtils.getCountForItem(player, Items.OAK_PLANKS) < wood
                || InventoryUtils.getCountForItem(player, metal) < metalCount) return false;
        // Removal comes only after both checks pass, so removeItems is asked only for amounts the
        // player holds.
        InventoryUtils.removeItems(player, Items.OAK_PLANKS, wood);
        InventoryUtils.removeItems(player, metal, metalCount);
        player.getInventory().add(new ItemStack(result));
        return true;
    }
}
