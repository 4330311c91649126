// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        NetworkRegistry.send(NetworkRegistry.TO_SERVER, payload, NetworkRegistry.serverPlayer);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == NetworkRegistry.serverPlayer) NetworkRegistry.send(NetworkRegistry.TO_CLIENT, payload, NetworkRegistry.clientPlayer);
        else NetworkRegistry.TO_OTHERS.add(player.getUUID() + " <- " + payload);
    }

    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        // Sends to every other player in the level, tracked or not, unlike NeoForge, which uses
        // tracking.
        for (Entity other : entity.level().getEntities())
            if (other != entity && other instanceof ServerPlayer player) sendToPlayer(player, payload);
    }
}
