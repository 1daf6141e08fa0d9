/*
 * Carries one fireball step as a fixed 55-byte packet. The constructor narrows the direction and
 * the distance flown to float; toBytes writes the fields in a set order with set widths, and
 * fromBytes must read them back in exactly that order. The Handler passes every decoded message to
 * the proxy, and any message with a non-finite position, direction or distance reaches it as a
 * CANCEL event.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** A step of a Goukakyuu fireball for the clients near it: its position, direction and distance flown. */
public final class MsgGoukakyuu implements IMessage {
    /** The steps: the seals before the launch, the launch, a move in flight, the impact, the shot cancelled. */
    public static final int SEALS = 0;
    public static final int LAUNCH = 1;
    public static final int MOVE = 2;
    public static final int IMPACT = 3;
    public static final int CANCEL = 4;

    public int id;
    public int actor;
    public int dimension;
    public int event;
    public int age;
    public double x;
    public double y;
    public double z;
    public float dx;
    public float dy;
    public float dz;
    public float travel;
    
    public MsgGoukakyuu() {
    }

    public MsgGoukakyuu(int id, int actor, int dimension, int event, int age,
                        double x, double y, double z, double dx, double dy, double dz, double travel) {
        this.id = id; this.actor = actor; this.dimension = dimension; this.event = event; this.age = age;
        this.x = x; this.y = y; this.z = z;
        // Direction and travel arrive as doubles and are narrowed here to match the four-byte
        // floats written on the wire.
        this.dx = (float) dx; this.dy = (float) dy; this.dz = (float) dz; this.travel = (float) travel;
    }

    public void toBytes(ByteBuf out) {
        // event is sent as one byte and age as a signed short, so values outside those widths do
        // not survive. For example, an age of 40000 is read back as 40000 - 65536 = -25536.
        out.writeInt(id); out.writeInt(actor); out.writeInt(dimension); out.writeByte(event); out.writeShort(age);
        out.writeDouble(x); out.writeDouble(y); out.writeDouble(z);
        out.writeFloat(dx); out.writeFloat(dy); out.writeFloat(dz); out.writeFloat(travel);
    }
    public void fromBytes(ByteBuf in) {
        id = in.readInt(); actor = in.readInt(); dimension = in.readInt(); event = in.readByte(); age = in.readShort();
        x = in.readDouble(); y = in.readDouble(); z = in.readDouble();
        dx = in.readFloat(); dy = in.readFloat(); dz = in.readFloat(); travel = in.readFloat();
        // A broken position or direction cannot be drawn: the flame is cancelled instead.
        if (!finite(x) || !finite(y) || !finite(z) || !finite(dx + dy + dz) || !finite(travel)) event = CANCEL;
    }

    private static boolean finite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static final class Handler implements IMessageHandler<MsgGoukakyuu, IMessage> {
        public Handler() {
        }

        public IMessage onMessage(MsgGoukakyuu message, MessageContext context) {
            NationClans.proxy.goukakyuu(message);
            return null;
        }
    }
}
