/*
 * Registers the gun crafting station menu type in the jgpg menu registry; the deferred register
 * must be registered on the mod bus before the supplier can be resolved.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.common.container.GunCraftingStationContainer;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ContainerRegistries {
    public static final DeferredRegister<MenuType<?>> CONTAINERS =
            DeferredRegister.create(Registries.MENU, "jgpg");
    /**
     * GunCraftingStationContainer::new is the factory MenuType calls with a container id and
     * player inventory to build the menu, with default feature flags.
     */
    public static final Supplier<MenuType<GunCraftingStationContainer>> GUN_CRAFTING_STATION_CONTAINER =
            CONTAINERS.register("gun_crafting_station_container", () -> new MenuType<>(GunCraftingStationContainer::new, FeatureFlags.DEFAULT_FLAGS));
}
