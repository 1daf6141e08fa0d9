package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * FML's simple network codec builds incoming messages through the no-arg constructor. Because that
 * constructor throws, this packet cannot be decoded.
 */
public final class MsgAbilityVfx implements IMessage {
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
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void toBytes(ByteBuf out) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void fromBytes(ByteBuf in) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both valid and finite throw for every input, including NaN and infinities, so they never
     * accept or reject anything.
     */
    static boolean valid(int kind, int stage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean finite(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static final class Handler implements IMessageHandler<MsgAbilityVfx, IMessage> {
        public Handler() {}

        public IMessage onMessage(MsgAbilityVfx message, MessageContext context) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
