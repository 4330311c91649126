/*
 * Gun item that carries its config section and the stacks one reload takes from the inventory.
 */
package com.jg.jgpg.common.item;

import com.jg.jgpg.config.GunProperties;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class JgGunItem extends JgItem {
    private final GunProperties properties;
    private final ReloadIngredients ammo;

    public JgGunItem(Properties itemProperties, GunProperties properties, ReloadIngredients ammo) {
        super(itemProperties);
        this.properties = properties;
        this.ammo = ammo;
    }

    public GunProperties getGunProperties() {
        return properties;
    }

    /**
     * What one round of this gun takes from the inventory.
     */
    public ReloadIngredients getAmmo() {
        return ammo;
    }

    public static class ReloadIngredients {
        /**
         * Stacks are resolved from the suppliers each time they are asked for, not stored.
         */
        private final List<Supplier<ItemStack>> stacks;

        public ReloadIngredients(List<Supplier<ItemStack>> stacks) {
            this.stacks = stacks;
        }

        public List<ItemStack> getAsItemStackList() {
            // Stream.toList gives an unmodifiable list with one entry per supplier, in order.
            return stacks.stream().map(Supplier::get).toList();
        }
    }
}
