package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgUchihaState implements IMessage {
    public int entity;
    public int tier;
    public boolean active;
    public boolean animate;
    /**
     * AURA_REFRESH and AURA_HAS_NEXT are distinct single bits. OR-ing them gives 3, and each bit
     * can still be tested with &.
     */
    static final int AURA_REFRESH = 1;
    static final int AURA_HAS_NEXT = 2;
    public int effect;
    public int target;
    public int millis;
    public float range;
    public float yaw;
    public float pitch;
    public boolean hasAnchor;
    public double x;
    public double y;
    public double z;
    public MsgUchihaState() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This form's parameters cover only entity, tier, active and animate. It throws just like the
     * no-arg constructor.
     */
    public MsgUchihaState(int entity, int tier, boolean active, boolean animate) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void toBytes(ByteBuf out) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public void fromBytes(ByteBuf in) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static final class Handler implements IMessageHandler<MsgUchihaState, IMessage> {
        public Handler() {}

        public IMessage onMessage(MsgUchihaState m, MessageContext ctx) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
