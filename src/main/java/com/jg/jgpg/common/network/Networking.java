/*
 * Registers the mod's payloads with NeoForge and wraps the two send calls. Six payloads go only
 * from client to server, the sync request goes only from server to client, and player data travels
 * both ways.
 */
package com.jg.jgpg.common.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Networking {

    public static void register(RegisterPayloadHandlersEvent e) {
        // The string is the network version; both sides must register the same one for these
        // payloads to be accepted.
        PayloadRegistrar registrar = e.registrar("1");
        registrar.playToServer(SetBulletsMessage.TYPE, SetBulletsMessage.STREAM_CODEC, SetBulletsMessage::handle);
        registrar.playToServer(SetLoadedMessage.TYPE, SetLoadedMessage.STREAM_CODEC, SetLoadedMessage::handle);
        registrar.playToServer(ShootMessage.TYPE, ShootMessage.STREAM_CODEC, ShootMessage::handle);
        registrar.playToServer(MeleeHitMessage.TYPE, MeleeHitMessage.STREAM_CODEC, MeleeHitMessage::handle);
        registrar.playToServer(ConsumeItemMessage.TYPE, ConsumeItemMessage.STREAM_CODEC, ConsumeItemMessage::handle);
        registrar.playToServer(PlaySoundMessage.TYPE, PlaySoundMessage.STREAM_CODEC, PlaySoundMessage::handle);
        // This payload's handler runs only on the client.
        registrar.playToClient(RequestPlayerDataSynchronizationMessage.TYPE, RequestPlayerDataSynchronizationMessage.STREAM_CODEC,
                RequestPlayerDataSynchronizationMessage::handle);
        // Registered in both directions, so its handler runs on either side and checks which side
        // it is on.
        registrar.playBidirectional(PlayerDataMessage.TYPE, PlayerDataMessage.STREAM_CODEC, PlayerDataMessage::handle);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        // Only meaningful on the client, which holds the connection to the server.
        PacketDistributor.sendToServer(payload);
    }

    public static void sendToPlayerClient(CustomPacketPayload payload, ServerPlayer player) {
        // The argument order flips here: NeoForge takes the player first.
        PacketDistributor.sendToPlayer(player, payload);
    }
}
