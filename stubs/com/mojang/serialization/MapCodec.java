// Small replacement for DataFixerUpper (not served by any registry here).
package com.mojang.serialization;

/**
 * DataFixerUpper's MapCodec is an abstract class that encodes maps, not a plain record.
 */
public record MapCodec<A>(String name, Codec<A> codec) {
}
