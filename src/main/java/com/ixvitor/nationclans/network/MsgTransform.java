package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Every constructor and method here throws IllegalStateException, so this message can never be
 * created, encoded or decoded.
 */
public class MsgTransform implements IMessage {
    public MsgTransform() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void fromBytes(ByteBuf buf) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void toBytes(ByteBuf buf) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Creating this handler throws, so registering it by class with SimpleNetworkWrapper fails at
     * registration time.
     */
    public static class Handler implements IMessageHandler<MsgTransform, IMessage> {
        public Handler() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        public IMessage onMessage(MsgTransform msg, MessageContext ctx) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        /**
         * Throws for any player, including null.
         */
        public static void transform(net.minecraft.entity.player.EntityPlayerMP player) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
