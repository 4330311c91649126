/*
 * Carries one boolean from the client to the server, where handle stores it as the loaded flag of
 * the sender's main-hand item. The stream codec writes and reads only that boolean, in the order
 * of the record's single field.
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
 * Client to server: whether the gun in the main hand is loaded (cocked).
 */
public record SetLoadedMessage(boolean loaded) implements CustomPacketPayload {
    public static final Type<SetLoadedMessage> TYPE = new Type<>(PirateGuns.prefix("set_loaded"));
    public static final StreamCodec<ByteBuf, SetLoadedMessage> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, SetLoadedMessage::loaded, SetLoadedMessage::new);

    public static void handle(SetLoadedMessage msg, IPayloadContext context) {
        ItemStack stack = context.player().getMainHandItem();
        // Anything but a JgGunItem in the main hand makes the message a no-op, so switching items
        // before it arrives leaves the new item untouched.
        if (stack.getItem() instanceof JgGunItem) NBTUtils.setLoaded(stack, msg.loaded);
    }

    @Override
    public Type<SetLoadedMessage> type() {
        return TYPE;
    }
}
