/*
 * Registers listeners that limit what a player's main-hand JgItem may do. They cancel mining-speed
 * events and player-attack damage when the item refuses them, and ask a tracked player's client to
 * resynchronize data when that player holds a JgItem. Capability attachment is hooked on the mod
 * bus; the other three listeners go on the NeoForge bus.
 */
package com.jg.jgpg.proxy;

import com.jg.jgpg.common.damagetypes.DamageType;
import com.jg.jgpg.common.item.JgItem;
import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.RequestPlayerDataSynchronizationMessage;
import com.jg.jgpg.server.CapabilitiesHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerProxy implements IProxy {

    public ServerProxy() {

    }


    public void registerModEventListeners(IEventBus modBus) {
        modBus.addListener(CapabilitiesHandler::attachCapabilities);
    }

    public void registerNeoForgeEventListeners(IEventBus neoForgeBus) {
        neoForgeBus.addListener(this::onPlayerAttack);
        neoForgeBus.addListener(this::onTryToBreakBlock);
        neoForgeBus.addListener(this::onStartTrackingPlayer);
    }

    /**
     * Cancelling BreakSpeed stops mining progress while the main-hand JgItem says it should not
     * break blocks; any other held item leaves the event untouched.
     */
    private void onTryToBreakBlock(PlayerEvent.BreakSpeed e) {
        if (e.getEntity() instanceof Player) {
            Player player = e.getEntity();
            ItemStack stack = player.getMainHandItem();
            if (stack.getItem() instanceof JgItem jgItem) {
                if (!jgItem.shouldBreakBlocks(stack)) {
                    e.setCanceled(true);
                }
            }
        }
    }

    private void onPlayerAttack(LivingIncomingDamageEvent e) {
        // Damage equal to the custom melee source passes straight through, so only other sources
        // reach the JgItem check below.
        if (e.getSource().equals(DamageType.melee(e.getEntity().level()))) return;
        if (e.getSource().getEntity() instanceof Player player) {
            ItemStack stack = player.getMainHandItem();
            // Only vanilla PLAYER_ATTACK damage from a player holding a JgItem can be cancelled;
            // projectile or other damage types pass.
            if (stack.getItem() instanceof JgItem jgItem && e.getSource().is(DamageTypes.PLAYER_ATTACK)) {
                if (!jgItem.shouldHurt(stack)) {
                    e.setCanceled(true);
                }
            }
        }
    }


    /**
     * Runs when e.getEntity() starts tracking another entity. Only a tracked ServerPlayer holding
     * a JgItem triggers a message, which goes to that tracked player's client and carries the
     * tracker's UUID.
     */
    private void onStartTrackingPlayer(PlayerEvent.StartTracking e) {
        Entity entity = e.getTarget();
        if (!(entity instanceof ServerPlayer player)) return;
        ItemStack stack = player.getMainHandItem();
        if (stack.getItem() instanceof JgItem) {
            Networking.sendToPlayerClient(new RequestPlayerDataSynchronizationMessage(e.getEntity().getUUID()), player);
        }

    }
}
