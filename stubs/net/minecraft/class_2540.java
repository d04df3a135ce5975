// Stand-in for Minecraft's PacketByteBuf (net.minecraft.network), over a netty ByteBuf.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private static final int MAX_STRING_LENGTH = 32767;
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public void writeInt(int value) {
        parent.writeInt(value);
    }

    public int readInt() {
        return parent.readInt();
    }

    public void method_10804(int value) {
        while ((value & -128) != 0) {
            parent.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        parent.writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte read;
        do {
            read = parent.readByte();
            value |= (read & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalStateException("VarInt too big");
            }
        } while ((read & 128) != 0);
        return value;
    }

    public void method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (string.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + MAX_STRING_LENGTH + ")");
        }
        method_10804(bytes.length);
        parent.writeBytes(bytes);
    }

    /**
     * The game throws DecoderException here and also rejects lengths below zero or over the
     * maximum, but this stub checks only that enough bytes remain and throws
     * IllegalStateException.
     */
    public String method_19772() {
        int length = method_10816();
        if (length > parent.readableBytes()) {
            throw new IllegalStateException("Not enough bytes in buffer, expected " + length + ", but got " + parent.readableBytes());
        }
        String string = parent.toString(parent.readerIndex(), length, StandardCharsets.UTF_8);
        parent.skipBytes(length);
        return string;
    }
}
