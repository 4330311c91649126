/*
 * Payload holding only the tracker's UUID, sent from the server to the tracked player's client.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.client.handler.handlers.ClientEventHandler;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server to client: a player started tracking this one; the client answers with its player data for the tracker.
 */
public record RequestPlayerDataSynchronizationMessage(UUID tracker) implements CustomPacketPayload {
    public static final Type<RequestPlayerDataSynchronizationMessage> TYPE = new Type<>(PirateGuns.prefix("request_player_data"));
    public static final StreamCodec<ByteBuf, RequestPlayerDataSynchronizationMessage> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, RequestPlayerDataSynchronizationMessage::tracker, RequestPlayerDataSynchronizationMessage::new);

    public static void handle(RequestPlayerDataSynchronizationMessage msg, IPayloadContext context) {
        // Hands the tracker's UUID to the client-side sender as the target, so the answer goes to
        // that one player.
        ClientEventHandler.client.sendPlayerData(msg.tracker);
    }

    @Override
    public Type<RequestPlayerDataSynchronizationMessage> type() {
        return TYPE;
    }
}
