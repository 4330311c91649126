// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.network.codec.StreamCodec;

public class UUIDUtil {
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = new StreamCodec<>() {
        public UUID decode(ByteBuf buf) { return new UUID(buf.readLong(), buf.readLong()); }
        public void encode(ByteBuf buf, UUID id) { buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    };
}
