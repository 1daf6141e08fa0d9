package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgClanPreview implements IMessage {
    public int clan;
    public int tier;

    public MsgClanPreview() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both constructors throw, so neither an outgoing nor an incoming preview can exist.
     */
    public MsgClanPreview(int clan, int tier) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void toBytes(ByteBuf out) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void fromBytes(ByteBuf in) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Registering a handler by class makes SimpleNetworkWrapper instantiate it. This constructor
     * throws, so that registration fails.
     */
    public static final class Handler implements IMessageHandler<MsgClanPreview, IMessage> {
        public Handler() {}

        public IMessage onMessage(MsgClanPreview message, MessageContext context) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
