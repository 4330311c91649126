// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    /**
     * Null until set in this stub; Minecraft starts it as the player's own inventory menu.
     */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, Inventory inventory) {
        super(EntityType.PLAYER, level);
        this.inventory = inventory;
    }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getMainHandItem() { return inventory.getSelected(); }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
}
