package com.ixvitor.nationclans.combat;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgCastResult implements IMessage {
    /**
     * The answer's status: REJECTED with a reason, ACCEPTED with the cooldown, COOLDOWN set outside
     * any request, CLEAR of the cooldowns, SYNC with the server's clock. Sent as a byte.
     */
    public static final int REJECTED = 0, ACCEPTED = 1, COOLDOWN = 2, CLEAR = 3, SYNC = 4;
    public int id, status, family; public String key, name, reason; public long serverNow, remaining, total, global;

    public MsgCastResult() {}
    /**
     * global (the global cooldown) is not taken here; CastFeedback.accept sets it after construction.
     */
    public MsgCastResult(int id, int status, String key, String name, String reason, int family,
            long serverNow, long remaining, long total) {
        this.id = id; this.status = status; this.key = limit(key, 32); this.name = limit(name, 64);
        this.reason = limit(reason, 256); this.family = family; this.serverNow = serverNow;
        this.remaining = bound(remaining); this.total = bound(total);
    }

    /**
     * limit keeps at most maxLength characters (null as ""); bound keeps a duration between 0 and
     * one day.
     */
    private static String limit(String value, int maxLength) {
        return value == null ? "" : value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
    private static long bound(long value) {
        return Math.max(0L, Math.min(value, 86400000L));
    }

    public void toBytes(ByteBuf b) {
        b.writeInt(id); b.writeByte(status); b.writeInt(family);
        ByteBufUtils.writeUTF8String(b, limit(key, 32));
        ByteBufUtils.writeUTF8String(b, limit(name, 64));
        ByteBufUtils.writeUTF8String(b, limit(reason, 256));
        b.writeLong(serverNow); b.writeLong(remaining); b.writeLong(total); b.writeLong(global);
    }
    public void fromBytes(ByteBuf b) {
        id = b.readInt(); status = b.readByte(); family = b.readInt();
        key = limit(ByteBufUtils.readUTF8String(b), 32);
        name = limit(ByteBufUtils.readUTF8String(b), 64);
        reason = limit(ByteBufUtils.readUTF8String(b), 256);
        serverNow = b.readLong(); remaining = bound(b.readLong()); total = bound(b.readLong()); global = bound(b.readLong());
    }

    public static final class Handler implements IMessageHandler<MsgCastResult, IMessage> {
        public Handler() {}
        @Override
        public IMessage onMessage(MsgCastResult message, MessageContext context) {
            NationClans.proxy.castResult(message);
            return null;
        }
    }
}
