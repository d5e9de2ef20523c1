package com.mojang.serialization;

import java.util.List;

/**
 * Stand-in for DataFixerUpper's codec. Writing to disk is the host's work, so a codec here only
 * names what would be written.
 */
public interface Codec<A> {

    static <A> Codec<List<A>> list(Codec<A> elementCodec) {
        return new Codec<>() {};
    }
}
