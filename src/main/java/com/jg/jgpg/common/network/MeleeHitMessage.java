/*
 * Payload holding a melee hit's damage and extra reach, handed on the server to MeleeHelper with
 * the sending player as the origin.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.utils.MeleeHelper;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client to server: a melee hit of the given damage, reaching 3 blocks plus range.
 */
public record MeleeHitMessage(double damage, float range) implements CustomPacketPayload {
    public static final Type<MeleeHitMessage> TYPE = new Type<>(PirateGuns.prefix("melee_hit"));
    /**
     * Damage goes over the wire as a double and range as a float, matching the record's field
     * types.
     */
    public static final StreamCodec<ByteBuf, MeleeHitMessage> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, MeleeHitMessage::damage, ByteBufCodecs.FLOAT, MeleeHitMessage::range, MeleeHitMessage::new);

    public static void handle(MeleeHitMessage msg, IPayloadContext context) {
        // The hit is resolved on the server against the world around the sender.
        MeleeHelper.hurtInFront(context.player(), msg.damage, msg.range);
    }

    @Override
    public Type<MeleeHitMessage> type() {
        return TYPE;
    }
}
