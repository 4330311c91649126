/*
 * Payload holding a slot index and a count, encoded as two ints and applied to the sending
 * player's inventory on the server.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client to server: take count items from an inventory slot.
 */
public record ConsumeItemMessage(int slot, int count) implements CustomPacketPayload {
    public static final Type<ConsumeItemMessage> TYPE = new Type<>(PirateGuns.prefix("consume_item"));
    public static final StreamCodec<ByteBuf, ConsumeItemMessage> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ConsumeItemMessage::slot, ByteBufCodecs.INT, ConsumeItemMessage::count, ConsumeItemMessage::new);

    public static void handle(ConsumeItemMessage msg, IPayloadContext context) {
        // Runs on the server for the player who sent it; asking for more than the slot holds takes
        // only what is there.
        context.player().getInventory().removeItem(msg.slot, msg.count);
    }

    @Override
    public Type<ConsumeItemMessage> type() {
        return TYPE;
    }
}
