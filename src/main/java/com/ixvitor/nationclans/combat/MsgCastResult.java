package com.ixvitor.nationclans.combat;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgCastResult implements IMessage {
    /**
     * Status codes 0 to 4 are compile-time constants copied into callers. Renumbering them
     * requires recompiling every user, because a client and server built with different values
     * would misread each other's status.
     */
    public static final int REJECTED = 0, ACCEPTED = 1, COOLDOWN = 2, CLEAR = 3, SYNC = 4;
    public int id, status, family; public String key, name, reason; public long serverNow, remaining, total, global;

    public MsgCastResult() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * No global argument is taken here, although the class declares a global field.
     */
    public MsgCastResult(int id, int status, String key, String name, String reason, int family,
            long serverNow, long remaining, long total) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * limit keeps a String and bound keeps a long, each returning the same type it takes. Both
     * throw.
     */
    private static String limit(String value, int maxLength) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static long bound(long value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void toBytes(ByteBuf b) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void fromBytes(ByteBuf b) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static final class Handler implements IMessageHandler<MsgCastResult, IMessage> {
        public Handler() {}
        @Override
        public IMessage onMessage(MsgCastResult message, MessageContext context) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
