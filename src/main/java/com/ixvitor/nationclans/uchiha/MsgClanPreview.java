package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgClanPreview implements IMessage {
    public int clan;
    public int tier;

    public MsgClanPreview() {
    }

    /**
     * clan is ClanTestService.code of the previewed clan; clan 0 with tier 0 ends the preview.
     */
    public MsgClanPreview(int clan, int tier) {
        this.clan = clan; this.tier = tier;
    }

    public void toBytes(ByteBuf out) {
        out.writeInt(clan); out.writeInt(tier);
    }

    public void fromBytes(ByteBuf in) {
        clan = in.readInt(); tier = in.readInt();
    }

    /**
     * Starts or ends the clan test preview on the client (ClientClanPreview).
     */
    public static final class Handler implements IMessageHandler<MsgClanPreview, IMessage> {
        public Handler() {
        }

        public IMessage onMessage(MsgClanPreview message, MessageContext context) {
            NationClans.proxy.clanPreview(message);
            return null;
        }
    }
}
