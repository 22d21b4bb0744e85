// Stand-in (working replacement) for DataFixerUpper's Codec: decodes a value from JSON (gson), and names fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * A decoder of one JSON value. Implementations throw {@link JsonParseException} (with a readable message) on bad input,
 * e.g. {@code Codec<ResourceLocation> CODEC = json -> new ResourceLocation(json.getAsString());}.
 */
@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);

    /** This value stored under {@code name} in a JSON object; missing -> error. */
    default MapCodec<A> fieldOf(String name) {
        return object -> {
            JsonElement value = object.get(name);
            if (value == null || value.isJsonNull()) throw new JsonParseException("Missing field '" + name + "' in " + object);
            return field(name, value);
        };
    }

    /** This value stored under {@code name} in a JSON object; missing -> {@code defaultValue}. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> {
            JsonElement value = object.get(name);
            return value == null || value.isJsonNull() ? defaultValue : field(name, value);
        };
    }

    private A field(String name, JsonElement value) {
        try {
            return parse(value);
        } catch (RuntimeException e) {
            throw new JsonParseException("Field '" + name + "': " + e.getMessage(), e);
        }
    }
}
