/*
 * Carries a JSON string and a mode number, both framed with ExtraStrings. The handler passes them
 * straight to NationClans.proxy.clanExtras from inside onMessage.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgClanExtras implements IMessage {
    public String json; public int mode;
    public MsgClanExtras() {}
    public MsgClanExtras(String json, int mode) { this.json = json == null ? "{}" : json; this.mode = mode; }
    @Override public void toBytes(ByteBuf buf){ ExtraStrings.write(buf, json); buf.writeInt(mode); }
    @Override public void fromBytes(ByteBuf buf){ json = ExtraStrings.read(buf); mode = buf.readInt(); }

    public static final class Handler implements IMessageHandler<MsgClanExtras, IMessage> {
        @Override public IMessage onMessage(MsgClanExtras msg, MessageContext ctx){
            // Only modes 0 to 3 are passed on. Any other value, such as 4 or -1, drops the message
            // with no reply.
            if (msg.mode < 0 || msg.mode > 3) return null;
            // Falls back to "{}" the same way the constructor does.
            NationClans.proxy.clanExtras(msg.json == null ? "{}" : msg.json, msg.mode);
            return null;
        }
    }
}
