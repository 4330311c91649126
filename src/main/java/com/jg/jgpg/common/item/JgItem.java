package com.jg.jgpg.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A weapon of the mod: it neither mines blocks nor hurts with a plain attack; its model acts instead.
 */
public class JgItem extends Item {

    public JgItem(Properties properties) {
        super(properties);
    }

    public boolean shouldBreakBlocks(ItemStack stack) {
        return false;
    }

    public boolean shouldHurt(ItemStack stack) {
        return false;
    }
}
