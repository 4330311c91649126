// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.Level;

/**
 * Minecraft's takes a ClientLevel and a profile, no inventory.
 */
public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }
}
