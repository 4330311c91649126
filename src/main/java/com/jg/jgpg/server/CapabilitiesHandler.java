/*
 * Gives each player a JgPlayerData both as a NeoForge entity capability and through a direct
 * lookup. Both paths read the same player-data attachment. The capability must be registered
 * through attachCapabilities during the capability registration event.
 */
package com.jg.jgpg.server;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.registries.AttachmentRegistries;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.util.Lazy;

public class CapabilitiesHandler
{
    public static final EntityCapability<JgPlayerData, Void> PLAYER_DATA_CAPABILITY = EntityCapability.createVoid(
        PirateGuns.prefix("player_data"),
        JgPlayerData.class
    );

    /**
     * The attachment is not read when this is called, only on the first get() of the returned
     * Lazy.
     */
    public static Lazy<JgPlayerData> getPlayerData(ServerPlayer player)
    {
        return Lazy.of(() ->player.getData(AttachmentRegistries.PLAYER_DATA_ATTACHMENT.get()));
    }

    public static void attachCapabilities(RegisterCapabilitiesEvent e)
    {
        e.registerEntity(PLAYER_DATA_CAPABILITY, EntityType.PLAYER, (Player player, Void ctx) -> player.getData(AttachmentRegistries.PLAYER_DATA_ATTACHMENT.get()));
    }

}
