package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgUseAbility implements IMessage {
    /**
     * Stays unset because both constructors throw before any assignment.
     */
    public String abilityKey;

    /**
     * SimpleNetworkWrapper builds each incoming message through this no-arg constructor, so every
     * received packet of this type fails before fromBytes runs.
     */
    public MsgUseAbility() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public MsgUseAbility(String abilityKey) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public void fromBytes(ByteBuf buf) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void toBytes(ByteBuf buf) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Throws for any player and key, including null or empty keys.
     */
    static void use(net.minecraft.entity.player.EntityPlayerMP player, String abilityKey) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Creating this handler throws, so it cannot be registered or reached.
     */
    public static class Handler implements IMessageHandler<MsgUseAbility, IMessage> {
        public Handler() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        public IMessage onMessage(MsgUseAbility msg, MessageContext ctx) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
