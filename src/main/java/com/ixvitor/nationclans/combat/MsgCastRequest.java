package com.ixvitor.nationclans.combat;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * toBytes and fromBytes must write and read id and key in the same order, or the two sides misread
 * the buffer. The public no-arg constructor is what the network wrapper instantiates before
 * fromBytes. Here it throws.
 */
public final class MsgCastRequest implements IMessage {
    public int id; public String key;
    public MsgCastRequest() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public MsgCastRequest(int id, String key) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void toBytes(ByteBuf b) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void fromBytes(ByteBuf b) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Handler also needs a public no-arg constructor for registration with the network wrapper. It
     * throws as well.
     */
    public static final class Handler implements IMessageHandler<MsgCastRequest, IMessage> {
        public Handler() {}
        @Override
        public IMessage onMessage(MsgCastRequest message, MessageContext context) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
