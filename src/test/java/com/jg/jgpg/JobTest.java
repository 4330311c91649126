/*
 * Base for the mod's scenario tests. Each instance owns a console whose run method drives commands
 * such as give, press and tick, and the helpers read the resulting state: the held stack, its
 * rounds, its client model, the target mob's health and item counts.
 */
package com.jg.jgpg;

import com.jg.jgpg.client.handler.handlers.ClientEventHandler;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.jg.jgpg.utils.NBTUtils;

import host.Console;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * A new world of the console for each test; the mod is booted once per test class.
 */
abstract class JobTest {
    /**
     * JUnit builds a new instance per test method, so each test gets a fresh console.
     */
    final Console console = new Console(System.out);

    void run(String... lines) {
        for (String line : lines) console.run(line);
    }

    ItemStack held() {
        return console.player.getMainHandItem();
    }

    int rounds() {
        return NBTUtils.getBullets(held());
    }

    JgModel<?> model() {
        return ClientEventHandler.client.getModel(held().getItem());
    }

    /**
     * Returns the first Console.Target found and fails when no mob was spawned.
     */
    float mobHealth() {
        for (Entity e : console.serverLevel.getEntities())
            if (e instanceof Console.Target t) return t.getHealth();
        throw new AssertionError("no mob");
    }

    /**
     * Slots 0 to 35 only, matched by substring of the stack's text, so count("trabuco") also
     * counts trabuco_bullet stacks.
     */
    int count(String slotItem) {
        int n = 0;
        for (int i = 0; i < 36; i++)
            if (console.player.getInventory().getItem(i).toString().contains(slotItem)) n += console.player.getInventory().getItem(i).getCount();
        return n;
    }
}
