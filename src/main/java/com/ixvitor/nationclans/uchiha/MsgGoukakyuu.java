package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Flame ability stream. */
public final class MsgGoukakyuu implements IMessage {
    /**
     * These are event codes 0 to 4 with no gaps. Nothing checks the event field against this
     * range.
     */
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
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The constructor takes dx, dy, dz and travel as double while the fields are float. Storing
     * them needs a narrowing cast that keeps only about seven significant digits.
     */
    public MsgGoukakyuu(int id, int actor, int dimension, int event, int age,
                        double x, double y, double z, double dx, double dy, double dz, double travel) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void toBytes(ByteBuf out) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public void fromBytes(ByteBuf in) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean finite(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The handler and its onMessage both throw, so no received instance is ever acted on.
     */
    public static final class Handler implements IMessageHandler<MsgGoukakyuu, IMessage> {
        public Handler() {}

        public IMessage onMessage(MsgGoukakyuu message, MessageContext context) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
