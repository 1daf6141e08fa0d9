/*
 * Carries one JSON string, framed by ExtraStrings, and the handler hands it to
 * NationClans.proxy.clanHud directly. A null json becomes "{}" in both the constructor and the
 * handler, so the proxy never receives null from here.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgClanHud implements IMessage {
    public String json;
    public MsgClanHud() {}
    public MsgClanHud(String json) { this.json = json == null ? "{}" : json; }
    @Override public void toBytes(ByteBuf buf){ ExtraStrings.write(buf, json); }
    @Override public void fromBytes(ByteBuf buf){ json = ExtraStrings.read(buf); }

    public static final class Handler implements IMessageHandler<MsgClanHud, IMessage> {
        @Override public IMessage onMessage(MsgClanHud msg, MessageContext ctx){
            NationClans.proxy.clanHud(msg.json == null ? "{}" : msg.json);
            return null;
        }
    }
}
