// Small replacement for DataFixerUpper (not served by any registry here): only the members the mod calls.
package com.mojang.serialization;

public interface Codec<A> {
    /** The codec's value under one named field of a map. */
    default MapCodec<A> fieldOf(String name) {
        // DataFixerUpper's fieldOf gives a working MapCodec; this only records the name and codec.
        return new MapCodec<>(name, this);
    }
}
