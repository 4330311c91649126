/*
 * Client view of the crafting station. Clicking a button sends its index through the game mode to
 * the server, where the container's clickMenuButton does the crafting.
 */
package com.jg.jgpg.client.screen;

import com.jg.jgpg.common.container.GunCraftingStationContainer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * One button per weapon, in the container's button order.
 */
public class GunCraftingStationScreen extends AbstractContainerScreen<GunCraftingStationContainer> {
    /**
     * The array index is the button id sent, so entries 0, 1 and 2 must stay in step with the
     * container's switch cases.
     */
    private static final String[] WEAPONS = {"Primitive revolver", "Trabuco", "Small hammer"};

    public GunCraftingStationScreen(GunCraftingStationContainer menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        for (int i = 0; i < WEAPONS.length; i++) {
            // Copies the loop index into an effectively final local so the lambda can capture it.
            int id = i;
            addRenderableWidget(Button.builder(Component.literal(WEAPONS[i]),
                    b -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id)).build());
        }
    }
}
