package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgTransform implements IMessage {
    public MsgTransform() {}
    public void fromBytes(ByteBuf buf) {}
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<MsgTransform, IMessage> {
        public Handler() {}
        public IMessage onMessage(MsgTransform msg, MessageContext ctx) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        /**
         * Throws for any player, including null.
         */
        public static void transform(net.minecraft.entity.player.EntityPlayerMP player) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
