// Stand-in for DataFixerUpper: a record codec over a map of fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /**
     * Groups only two or three fields; DataFixerUpper's Instance groups up to sixteen.
     */
    public static final class Instance<O> {
        @SuppressWarnings("unchecked")
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (i, f) -> of(List.of(a, b), v -> f.apply((A) v[0], (B) v[1]));
        }

        @SuppressWarnings("unchecked")
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (i, f) -> of(List.of(a, b, c), v -> f.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    public interface P2<O, A, B> { Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> function); }

    public interface P3<O, A, B, C> { Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> function); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> Codec<O> of(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new Codec<>() {
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (RecordCodecBuilder f : fields) map.put(f.field.name, f.field.codec.encode(f.getter.apply(value)));
                return map;
            }

            public O decode(Object data) {
                Map<String, Object> map = (Map<String, Object>) data;
                Object[] values = new Object[fields.size()];
                // A missing key decodes to null here, where DataFixerUpper reports an error for a
                // required field.
                for (int i = 0; i < values.length; i++) values[i] = fields.get(i).field.codec.decode(map.get(fields.get(i).field.name));
                return constructor.apply(values);
            }
        };
    }
}
