// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = of(ByteBuf::readBoolean, ByteBuf::writeBoolean);
    StreamCodec<ByteBuf, Integer> INT = of(ByteBuf::readInt, ByteBuf::writeInt);
    StreamCodec<ByteBuf, Float> FLOAT = of(ByteBuf::readFloat, ByteBuf::writeFloat);
    StreamCodec<ByteBuf, Double> DOUBLE = of(ByteBuf::readDouble, ByteBuf::writeDouble);
    /**
     * Prefixes the UTF-8 byte count as a four-byte int, where Minecraft writes a VarInt and caps
     * the length.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = of(buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(), (buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
    });

    private static <V> StreamCodec<ByteBuf, V> of(Function<ByteBuf, V> read, BiConsumer<ByteBuf, V> write) {
        return new StreamCodec<>() {
            public V decode(ByteBuf buf) { return read.apply(buf); }
            public void encode(ByteBuf buf, V value) { write.accept(buf, value); }
        };
    }
}
