/*
 * Immutable per-stack gun data, an id and a round count, with one codec for saved data and one for
 * network sync.
 */
package com.jg.jgpg.common.item.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record GunDataComponent(String id, int bullets) {
    /**
     * Both fields are required when decoding saved data, so a missing one fails the decode.
     */
    public static final Codec<GunDataComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("id").forGetter(GunDataComponent::id),
            Codec.INT.fieldOf("bullets").forGetter(GunDataComponent::bullets)
    ).apply(instance, GunDataComponent::new));

    /**
     * The network form is the id as UTF-8 followed by the count as an int, in that order.
     */
    public static final StreamCodec<ByteBuf, GunDataComponent> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, GunDataComponent::id,
            ByteBufCodecs.INT, GunDataComponent::bullets,
            GunDataComponent::new
    );

    /**
     * Records cannot be changed, so a new round count means a new component with the same id.
     */
    public GunDataComponent withBullets(int bullets) {
        return new GunDataComponent(id, bullets);
    }
}
