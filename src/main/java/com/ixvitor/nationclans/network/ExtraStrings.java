/*
 * Reads and writes the string fields of MsgClanAction, MsgClanExtras, MsgClanHud and MsgClanTitle
 * as a four-byte length followed by the UTF-8 bytes, so each write must be matched by a read in
 * the same field order.
 */
package com.ixvitor.nationclans.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

// Length-prefixed UTF-8 strings, capped at MAX bytes.
final class ExtraStrings {
    private static final int MAX = 2 * 1024 * 1024;
    private static Charset UTF8;
    static { UTF8 = Charset.forName("UTF-8"); }
    private ExtraStrings() {}

    /**
     * A null value goes out as empty, and a longer encoding is cut to MAX bytes; "é" encodes to
     * two bytes, so it is sent as the int 2 and then those two bytes.
     */
    static void write(ByteBuf buf, String value) {
        value = value == null ? "" : value;
        byte[] raw = value.getBytes(UTF8);
        if (raw.length > MAX) raw = java.util.Arrays.copyOf(raw, MAX);
        buf.writeInt(raw.length);
        buf.writeBytes(raw);
    }

    static String read(ByteBuf buf) {
        int length = buf.readInt();
        // The length is checked before allocating, so a negative or oversized prefix fails here
        // instead of creating an array of up to 2 GiB.
        if (length < 0 || length > MAX) throw new IllegalArgumentException("Pacote JSON invalido");
        byte[] raw = new byte[length];
        buf.readBytes(raw);
        return new String(raw, UTF8);
    }
}
