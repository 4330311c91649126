// Stand-in for Minecraft 1.21.1. Opening a menu tells the client on its next tick.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        // Counts up without bound; Minecraft wraps the id to stay within 1 to 100.
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        containerMenu = menu;
        if (this == NetworkRegistry.serverPlayer)
            NetworkRegistry.TO_CLIENT.add(() -> MenuScreens.create(menu.getType(), Minecraft.getInstance(), id, provider.getDisplayName()));
        return OptionalInt.of(id);
    }
}
