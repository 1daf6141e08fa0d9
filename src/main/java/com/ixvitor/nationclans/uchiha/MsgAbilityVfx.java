package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * An ability effect (a cast, its impact or a point of its path) for the clients near its point.
 */
public final class MsgAbilityVfx implements IMessage {
    /**
     * Kinds: clan abilities 0-8 (uchiha 0-2, hyuuga 3-5, uzumaki 6-8, by tier), premium skills
     * 9-17 (9 + form ordinal * 3 + slot), 18 the awakening burst. Stages: 0-7 a cast with that many
     * body shells, IMPACT, POINT + n the n-th point of a path (millis = the number of points).
     */
    static final int KINDS = 19, IMPACT = 8, POINT = 16;
    public int actor;
    public int target;
    public int dimension;
    public int kind;
    public int stage;
    public int millis;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public float range;

    public MsgAbilityVfx() {
    }

    public void toBytes(ByteBuf out) {
        out.writeInt(actor); out.writeInt(target); out.writeInt(dimension); out.writeInt(kind); out.writeInt(stage);
        out.writeInt(millis); out.writeDouble(x); out.writeDouble(y); out.writeDouble(z);
        out.writeFloat(yaw); out.writeFloat(pitch); out.writeFloat(range);
    }

    /** A message with an unknown kind or stage or a non-finite number arrives with kind -1 and is dropped. */
    public void fromBytes(ByteBuf in) {
        actor = in.readInt(); target = in.readInt(); dimension = in.readInt(); kind = in.readInt(); stage = in.readInt();
        millis = in.readInt(); x = in.readDouble(); y = in.readDouble(); z = in.readDouble();
        yaw = in.readFloat(); pitch = in.readFloat(); range = in.readFloat();
        if (!valid(kind, stage) || !finite(x) || !finite(y) || !finite(z) || !finite(yaw) || !finite(pitch)
                || !finite(range) || millis < 0) kind = -1;
    }

    static boolean valid(int kind, int stage) {
        return kind >= 0 && kind < KINDS && stage >= 0 && (stage <= IMPACT || stage >= POINT && stage < POINT + 16);
    }

    private static boolean finite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static final class Handler implements IMessageHandler<MsgAbilityVfx, IMessage> {
        public Handler() {
        }

        public IMessage onMessage(MsgAbilityVfx message, MessageContext context) {
            if (valid(message.kind, message.stage)) NationClans.proxy.abilityVfx(message);
            return null;
        }
    }
}
