/*
 * Counts down a cooldown per item each client tick and tells the item's model when it ends. Each
 * entry holds its remaining and starting ticks, so progress can be read as a fraction.
 */
package com.jg.jgpg.client.handler.handlers;

import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * The cooldown of each weapon after its use, in client ticks.
 */
public class CooldownHandler {
    /**
     * The value is {remaining ticks, starting ticks}.
     */
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public void start(Item item, int ticks) {
        // Zero or negative lengths start no cooldown; starting again overwrites a running
        // cooldown.
        if (ticks > 0) cooldowns.put(item, new int[] {ticks, ticks});
    }

    public boolean isOnCooldown(Item item) {
        return cooldowns.containsKey(item);
    }

    /**
     * 1 right after the use, 0 once the cooldown is over.
     */
    public float getCooldownPercent(Item item, float partialTicks) {
        int[] cooldown = cooldowns.get(item);
        // Example: 10 of 20 ticks left with partial tick 0.5 gives (10 - 0.5) / 20 = 0.475.
        return cooldown == null ? 0 : Math.max(0, (cooldown[0] - partialTicks) / cooldown[1]);
    }

    public void tick(PirateGunsClientHandler client, Player player) {
        for (Iterator<Map.Entry<Item, int[]>> it = cooldowns.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Item, int[]> entry = it.next();
            // The counter drops before the check, so a 3-tick cooldown is removed on the third
            // tick.
            if (--entry.getValue()[0] > 0) continue;
            // Removing through the iterator is allowed during iteration, and it happens before the
            // callback, so cooldownFinished sees the item off cooldown.
            it.remove();
            JgModel<?> model = client.getModel(entry.getKey());
            if (model != null) model.cooldownFinished(player);
        }
    }
}
