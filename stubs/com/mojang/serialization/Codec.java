// Stand-in for DataFixerUpper: encodes to plain Java values, records to maps.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = plain();
    Codec<Integer> INT = plain();
    Codec<Boolean> BOOL = plain();

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    @SuppressWarnings("unchecked")
    private static <T> Codec<T> plain() {
        return new Codec<>() {
            public Object encode(T value) { return value; }
            // No type check; DataFixerUpper returns an error result instead.
            public T decode(Object data) { return (T) data; }
        };
    }
}
