/*
 * The client-to-server cast request. toBytes writes the id as an int and then the key as a UTF-8
 * string, and fromBytes reads them back in that order. The handler passes the sending player, the
 * id and the key to CastFeedback.enqueue, which moves the work to the server thread.
 */
package com.ixvitor.nationclans.combat;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * A cast request: the request id (0 asks for the server's clock and cooldowns) and the ability key.
 */
public final class MsgCastRequest implements IMessage {
    /**
     * A null key is written as "", so the server side never reads a null key.
     */
    public int id; public String key;
    /**
     * The no-argument constructor lets the network channel create the message before fromBytes
     * fills it.
     */
    public MsgCastRequest() {}
    public MsgCastRequest(int id, String key) { this.id = id; this.key = key; }
    public void toBytes(ByteBuf b) { b.writeInt(id); ByteBufUtils.writeUTF8String(b, key == null ? "" : key); }
    public void fromBytes(ByteBuf b) { id = b.readInt(); key = ByteBufUtils.readUTF8String(b); }

    /**
     * Hands the request to CastFeedback.enqueue.
     */
    public static final class Handler implements IMessageHandler<MsgCastRequest, IMessage> {
        public Handler() {}
        @Override
        public IMessage onMessage(MsgCastRequest message, MessageContext context) {
            // This runs on the network thread. It returns null because no direct reply is sent;
            // the answer arrives later as a MsgCastResult.
            CastFeedback.enqueue(context.getServerHandler().field_147369_b, message.id, message.key);
            return null;
        }
    }
}
