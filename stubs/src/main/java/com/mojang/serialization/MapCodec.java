// Stand-in (working replacement) for DataFixerUpper's MapCodec: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    A decode(JsonObject object);

    /** Converts the decoded value ({@code from}, the way back, is only needed for encoding, which the stand-in does not do). */
    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return object -> to.apply(decode(object));
    }

    /** A codec reading a whole JSON object with these fields. */
    default Codec<A> codec() {
        return json -> {
            if (json == null || !json.isJsonObject()) throw new JsonParseException("Expected a JSON object, found " + json);
            return decode(json.getAsJsonObject());
        };
    }

    /** One field of a record codec, read back from the record with {@code getter}. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
