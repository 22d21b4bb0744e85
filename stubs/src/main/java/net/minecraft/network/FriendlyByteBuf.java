// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.network.FriendlyByteBuf: a growable byte buffer with the reads and writes the packets use.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;

    private byte[] bytes;
    private int writerIndex;
    private int readerIndex;

    /** Internal: an empty buffer to write into. */
    public FriendlyByteBuf() {
        this(new byte[0]);
    }

    /** Internal: a buffer to read these bytes from. */
    public FriendlyByteBuf(byte[] data) {
        this.bytes = data.clone();
        this.writerIndex = data.length;
    }

    /** Internal. */
    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private ByteBuffer put(int n) {
        if (writerIndex + n > bytes.length) bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + n + 16));
        ByteBuffer b = ByteBuffer.wrap(bytes, writerIndex, n);
        writerIndex += n;
        return b;
    }

    private ByteBuffer take(int n) {
        if (readableBytes() < n)
            throw new IndexOutOfBoundsException("Need " + n + " bytes to read, only " + readableBytes() + " left");
        ByteBuffer b = ByteBuffer.wrap(bytes, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        put(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    public FriendlyByteBuf writeInt(int value) {
        put(4).putInt(value);
        return this;
    }

    public int readInt() {
        return take(4).getInt();
    }

    public FriendlyByteBuf writeFloat(float value) {
        put(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return take(4).getFloat();
    }

    /** writeUtf: the UTF-8 byte length, then the bytes. */
    public FriendlyByteBuf m_130070_(String value) {
        if (value.length() > MAX_STRING_LENGTH)
            throw new IllegalArgumentException("String too long (" + value.length() + " > " + MAX_STRING_LENGTH + ")");
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        // The length is a fixed 4-byte int here; the game writes a VarInt, so the bytes differ.
        writeInt(utf.length);
        put(utf.length).put(utf);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        int length = readInt();
        if (length < 0 || length > MAX_STRING_LENGTH * 3)
            throw new IllegalStateException("Bad string length " + length);
        byte[] utf = new byte[length];
        take(length).get(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }

    /** writeEnum: by ordinal. */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // A 4-byte int here; the game writes the ordinal as a VarInt.
        return writeInt(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }
}
