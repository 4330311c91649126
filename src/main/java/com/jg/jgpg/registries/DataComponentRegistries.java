/*
 * Declares three item data components under the jgpg namespace: gun data plus two boolean flags,
 * scope and loaded. Each is saved to disk through a codec and synchronized to clients through a
 * stream codec. All three go through a shared helper that turns a builder customization into a
 * deferred registration.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.common.item.data.GunDataComponent;
import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DataComponentRegistries {

    public static final DeferredRegister.DataComponents REGISTRAR =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "jgpg");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GunDataComponent>> GUN_DATA =
            register(
                    "gun_data",
                    builder -> builder.persistent(GunDataComponent.CODEC).networkSynchronized(GunDataComponent.STREAM_CODEC)
            );

    /**
     * Boolean flags use the vanilla BOOL codec and BOOL stream codec, so a stack's flag survives
     * reloads and reaches clients.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SCOPE =
            register(
                    "scope",
                    builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL)
            );

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> LOADED =
            register(
                    "loaded",
                    builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL)
            );

    /**
     * The customization runs lazily when the registry entry is created: it receives a fresh
     * builder typed to T, adds codecs, and returns it so build() can produce the component type.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String id, UnaryOperator<DataComponentType.Builder<T>> b) {
        return REGISTRAR.register(id, () -> b.apply(DataComponentType.builder()).build());
    }
}
