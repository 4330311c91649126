/*
 * Sets out how GunData (an id, a bullet path and a bullet count) is encoded. One codec writes a
 * named-field form for saved data. Another writes a fixed-order binary form for network buffers. A
 * unit codec reads and writes no bytes at all.
 */
package com.jg.jgpg.utils;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.common.MutableDataComponentHolder;

import org.jetbrains.annotations.Nullable;

public class DataComponents
{
    /**
     * The field names here are part of the saved format. Renaming one makes older saved data fail
     * to decode that field.
     */
    public static final Codec<GunData> BASIC_CODEC = RecordCodecBuilder.create(instance-> instance.group(
            Codec.STRING.fieldOf("id").forGetter(GunData::id),
            Codec.STRING.fieldOf("bullet_path").forGetter(GunData::bulletPath),
            Codec.INT.fieldOf("bullets").forGetter(GunData::bullets)
            ).apply(instance, GunData::new));

    /**
     * Fields are written and read in the order listed, and the decoded parts go into the GunData
     * constructor in that order. Both sides of a connection must use the same order. For example,
     * id "a", path "b" and 3 bullets are sent as two UTF-8 strings followed by an int.
     */
    public static final StreamCodec<ByteBuf, GunData> BASIC_STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.STRING_UTF8, GunData::id,
        ByteBufCodecs.STRING_UTF8, GunData::bulletPath,
        ByteBufCodecs.INT, GunData::bullets,
        GunData::new
    );

    /**
     * No bytes are read here, so decoding always gives this fixed GunData with empty strings and 0
     * bullets, whatever was sent.
     */
    public static final StreamCodec<ByteBuf, GunData> UNIT_STREAM_CODEC = StreamCodec.unit(new GunData("", "", 0));

    public class GunProperties implements MutableDataComponentHolder {
        @Override
        public <T> @Nullable T set(DataComponentType<? super T> dataComponentType, @Nullable T t) {
            return null;
        }

        @Override
        public <T> @Nullable T remove(DataComponentType<? extends T> dataComponentType) {
            return null;
        }

        @Override
        public void applyComponents(DataComponentPatch dataComponentPatch) {

        }

        @Override
        public void applyComponents(DataComponentMap dataComponentMap) {

        }

        @Override
        public DataComponentMap getComponents() {
            return null;
        }
    }

    public record GunData(String id, String bulletPath, int bullets){}
}
