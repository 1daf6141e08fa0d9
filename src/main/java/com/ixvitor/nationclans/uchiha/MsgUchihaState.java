package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgUchihaState implements IMessage {
    public int entity;
    public int tier;
    public boolean active;
    public boolean animate;
    /**
     * Flag bits of an aura message's millis: AURA_REFRESH keeps the running aura of the same stage
     * (no new rise), AURA_HAS_NEXT marks that a further stage follows.
     */
    static final int AURA_REFRESH = 1;
    static final int AURA_HAS_NEXT = 2;
    /**
     * Values of effect: STATE (tier/eyes of entity; target = eye family), SPECIAL (tier = special
     * code), SCENE + clan code (a clan's scene; tier = clan tier, target = eye family), CAST + kind
     * (a technique; tier = its step, millis = duration) and AURA + clan code (tier = scene, millis =
     * AURA_* flags).
     */
    static final int STATE = 0, SPECIAL = 1, SCENE = 4, CAST = 10, AURA = 30;
    public int effect;
    public int target;
    public int millis;
    public float range;
    public float yaw;
    public float pitch;
    public boolean hasAnchor;
    public double x;
    public double y;
    public double z;
    public MsgUchihaState() {
    }

    /**
     * Sets entity, tier, active and animate, and target to -1.
     */
    public MsgUchihaState(int entity, int tier, boolean active, boolean animate) {
        this.entity = entity; this.tier = tier; this.active = active; this.animate = animate; target = -1;
    }

    public void toBytes(ByteBuf out) {
        out.writeInt(entity); out.writeInt(tier); out.writeBoolean(active); out.writeBoolean(animate);
        out.writeInt(effect); out.writeInt(target); out.writeInt(millis);
        out.writeFloat(range); out.writeFloat(yaw); out.writeFloat(pitch); out.writeBoolean(hasAnchor);
        out.writeDouble(x); out.writeDouble(y); out.writeDouble(z);
    }
    public void fromBytes(ByteBuf in) {
        entity = in.readInt(); tier = in.readInt(); active = in.readBoolean(); animate = in.readBoolean();
        effect = in.readInt(); target = in.readInt(); millis = in.readInt();
        range = in.readFloat(); yaw = in.readFloat(); pitch = in.readFloat(); hasAnchor = in.readBoolean();
        x = in.readDouble(); y = in.readDouble(); z = in.readDouble();
    }

    public static final class Handler implements IMessageHandler<MsgUchihaState, IMessage> {
        public Handler() {
        }

        public IMessage onMessage(MsgUchihaState m, MessageContext ctx) {
            NationClans.proxy.uchihaState(m);
            return null;
        }
    }
}
