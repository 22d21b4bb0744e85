// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.resources.ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    /** CODEC: a "ns:path" JSON string. */
    public static final Codec<ResourceLocation> f_135803_ = json -> {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString())
            throw new JsonParseException("Expected a resource location string, found " + json);
        try {
            return new ResourceLocation(json.getAsString());
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(e.getMessage());
        }
    };

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        check(this.namespace, "abcdefghijklmnopqrstuvwxyz0123456789_-.", "namespace");
        check(this.path, "abcdefghijklmnopqrstuvwxyz0123456789_-./", "path");
    }

    /** Parses "ns:path"; without a colon the namespace is "minecraft". */
    public ResourceLocation(String id) {
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft",
                id.indexOf(':') >= 0 ? id.substring(id.indexOf(':') + 1) : id);
    }

    private static void check(String s, String allowed, String what) {
        for (int i = 0; i < s.length(); i++)
            if (allowed.indexOf(s.charAt(i)) < 0)
                throw new IllegalArgumentException("Bad character '" + s.charAt(i) + "' in " + what + " of location: " + s);
    }

    /** Internal. */
    public String getNamespace() {
        return namespace;
    }

    /** Internal. */
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
