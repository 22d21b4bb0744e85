// Stand-in (working replacement) for DataFixerUpper's RecordCodecBuilder: builds a codec for a record from its field codecs.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of record {@code O}: how to decode it ({@code F}) and how to read it from the record. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> decoder;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> decoder) {
        this.getter = getter;
        this.decoder = decoder;
    }

    public Function<O, F> getter() {
        return getter;
    }

    /** {@code builder} groups the fields and applies the record's constructor. */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.decoder.codec();
    }

    public static final class Instance<O> {
        public <F1, F2> Group2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group2<>(first, second);
        }
    }

    public record Group2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(Function.identity(),
                    object -> constructor.apply(first.decoder.decode(object), second.decoder.decode(object)));
        }
    }
}
