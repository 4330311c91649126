// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    /**
     * Takes a level and an inventory, unlike Minecraft's player, which builds its own inventory.
     */
    public LocalPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }
}
