package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgUseAbility implements IMessage {
    public String abilityKey;

    public MsgUseAbility() {}
    public MsgUseAbility(String abilityKey) { this.abilityKey = abilityKey; }

    public void fromBytes(ByteBuf buf) { abilityKey = ByteBufUtils.readUTF8String(buf); }
    public void toBytes(ByteBuf buf) { ByteBufUtils.writeUTF8String(buf, abilityKey); }

    /**
     * Throws for any player and key, including null or empty keys.
     */
    static void use(net.minecraft.entity.player.EntityPlayerMP player, String abilityKey) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static class Handler implements IMessageHandler<MsgUseAbility, IMessage> {
        public Handler() {}
        public IMessage onMessage(MsgUseAbility msg, MessageContext ctx) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
