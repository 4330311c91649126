// Stand-in for Minecraft 1.21.1: the vanilla items the mod and the console name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item GUNPOWDER = register("gunpowder");
    public static final Item STICK = register("stick");
    public static final Item OAK_PLANKS = register("oak_planks");
    public static final Item IRON_INGOT = register("iron_ingot");

    /**
     * Every item here is a plain Item; in Minecraft, air and oak planks are items tied to their
     * blocks.
     */
    private static Item register(String name) {
        return Registry.register(Registry.of(Registries.ITEM), ResourceLocation.parse(name), new Item(new Item.Properties()));
    }
}
