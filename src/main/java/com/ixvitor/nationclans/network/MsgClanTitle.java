/*
 * Carries a title, a subtitle and a display time in milliseconds, with the texts framed by
 * ExtraStrings. The handler passes all three to NationClans.proxy.clanTitle directly from
 * onMessage.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgClanTitle implements IMessage {
    public String title, subtitle; public int ms;
    public MsgClanTitle() {}
    /**
     * Null texts become empty, and the time is raised to at least 500 ms, so 200 is sent as 500
     * while 3000 stays 3000. fromBytes applies no such floor to the int it reads.
     */
    public MsgClanTitle(String title, String subtitle, int ms) { this.title = title == null ? "" : title; this.subtitle = subtitle == null ? "" : subtitle; this.ms = Math.max(500, ms); }
    @Override public void toBytes(ByteBuf buf){ ExtraStrings.write(buf, title); ExtraStrings.write(buf, subtitle); buf.writeInt(ms); }
    @Override public void fromBytes(ByteBuf buf){ title = ExtraStrings.read(buf); subtitle = ExtraStrings.read(buf); ms = buf.readInt(); }

    public static final class Handler implements IMessageHandler<MsgClanTitle, IMessage> {
        @Override public IMessage onMessage(MsgClanTitle msg, MessageContext ctx){
            NationClans.proxy.clanTitle(msg.title, msg.subtitle, msg.ms);
            return null;
        }
    }
}
