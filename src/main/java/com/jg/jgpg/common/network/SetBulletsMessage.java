/*
 * Payload holding a round count, encoded as one int, which the server writes into the gun in the
 * sender's main hand.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.utils.NBTUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client to server: the rounds of the gun in the main hand.
 */
public record SetBulletsMessage(int bullets) implements CustomPacketPayload {
    public static final Type<SetBulletsMessage> TYPE = new Type<>(PirateGuns.prefix("set_bullets"));
    public static final StreamCodec<ByteBuf, SetBulletsMessage> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.INT, SetBulletsMessage::bullets, SetBulletsMessage::new);

    public static void handle(SetBulletsMessage msg, IPayloadContext context) {
        ItemStack stack = context.player().getMainHandItem();
        // Anything other than a JgGunItem in the main hand makes the message do nothing; the count
        // is stored exactly as sent.
        if (stack.getItem() instanceof JgGunItem) NBTUtils.setBullets(stack, msg.bullets);
    }

    @Override
    public Type<SetBulletsMessage> type() {
        return TYPE;
    }
}
