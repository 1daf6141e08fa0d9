package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.combat.CastFeedback;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class MsgUseAbility implements IMessage {
    public String abilityKey;

    public MsgUseAbility() {}
    public MsgUseAbility(String abilityKey) { this.abilityKey = abilityKey; }

    public void fromBytes(ByteBuf buf) { abilityKey = ByteBufUtils.readUTF8String(buf); }
    public void toBytes(ByteBuf buf) { ByteBufUtils.writeUTF8String(buf, abilityKey); }

    /**
     * The old use message, without a request id: the key runs through CastFeedback like a cast
     * request, and refusals go to the player directly (premium ones in chat, the others on the
     * action bar). A null or empty key does nothing.
     */
    static void use(EntityPlayerMP player, String abilityKey) {
        if (abilityKey != null && !abilityKey.trim().isEmpty()) CastFeedback.legacy(player, abilityKey);
    }

    public static class Handler implements IMessageHandler<MsgUseAbility, IMessage> {
        public Handler() {}
        public IMessage onMessage(MsgUseAbility msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.field_71133_b.func_152344_a(new AbilityUseRunnable(player, msg));
            return null;
        }
    }
}
