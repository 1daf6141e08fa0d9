/*
 * Carries an action name and a payload to the server, each framed by ExtraStrings. The handler
 * does no work itself: it queues a MsgClanActionTask bound to the sender, and the action runs only
 * when drain() is called.
 */
package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MsgClanAction implements IMessage {
    public String action;
    public String payload;
    public MsgClanAction() {}
    /**
     * A null payload becomes empty here, and write sends a null action as empty.
     */
    public MsgClanAction(String action, String payload) { this.action = action; this.payload = payload == null ? "" : payload; }
    @Override public void toBytes(ByteBuf buf){ ExtraStrings.write(buf, action); ExtraStrings.write(buf, payload); }
    @Override public void fromBytes(ByteBuf buf){ action = ExtraStrings.read(buf); payload = ExtraStrings.read(buf); }

    public static final class Handler implements IMessageHandler<MsgClanAction, IMessage> {
        @Override public IMessage onMessage(MsgClanAction msg, MessageContext ctx){
            PENDING.offer(new MsgClanActionTask(ctx.getServerHandler().field_147369_b, msg));
            return null;
        }
    }

    // Actions received on the network thread, run later by drain().
    public static ConcurrentLinkedQueue<Runnable> PENDING = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Polls until the queue is empty, so tasks offered during the loop also run in this call. An
     * exception from a task stops the loop and leaves the rest queued.
     */
    public static void drain(){ Runnable task; while ((task = PENDING.poll()) != null) task.run(); }
}
