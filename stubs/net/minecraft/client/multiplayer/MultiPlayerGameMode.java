// Stand-in for Minecraft 1.21.1: a menu button click reaches the server
// on its next tick.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class MultiPlayerGameMode {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        NetworkRegistry.TO_SERVER.add(() -> {
            ServerPlayer player = NetworkRegistry.serverPlayer;
            if (player.containerMenu != null && player.containerMenu.containerId == containerId)
                player.containerMenu.clickMenuButton(player, buttonId);
        });
    }
}
