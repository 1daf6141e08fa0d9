// Stand-in for FML 1.7.10 (host): strings as a varint byte count (at most 2 bytes) and UTF-8.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

public class ByteBufUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(UTF8);
        if (bytes.length >= 1 << 14) throw new IllegalArgumentException("The string is too long for this encoding.");
        writeVarInt(to, bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int len = readVarInt(from);
        byte[] bytes = new byte[len];
        from.readBytes(bytes);
        return new String(bytes, UTF8);
    }

    private static void writeVarInt(ByteBuf to, int value) {
        while ((value & -128) != 0) {
            to.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    /**
     * A third length byte is rejected here, before it is read, with IllegalArgumentException; FML
     * reads that byte and then throws a RuntimeException.
     */
    private static int readVarInt(ByteBuf buf) {
        int value = 0, shift = 0;
        byte b;
        do {
            if (shift >= 14) throw new IllegalArgumentException("Varint too big");
            b = buf.readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }
}
