// Stand-in for FML 1.7.10 (host): a message channel. Every message is written with toBytes into a
// Netty buffer and read back with fromBytes into a new instance before its handler runs; packets
// wait in a queue until the receiving side pumps them, as the network thread would hand them on.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    /** Host hook: told of every message a server sends to a player, decoded as that player's client reads it. */
    public interface Listener { void sent(EntityPlayerMP to, IMessage message); }

    public static Listener LISTENER;

    private static final class Registration {
        final int discriminator; final Class<? extends IMessage> type; final IMessageHandler<IMessage, IMessage> handler;
        Registration(int discriminator, Class<? extends IMessage> type, IMessageHandler<IMessage, IMessage> handler) {
            this.discriminator = discriminator; this.type = type; this.handler = handler;
        }
    }

    private static final class Packet {
        final SimpleNetworkWrapper channel; final int discriminator; final byte[] data; final EntityPlayerMP from;
        Packet(SimpleNetworkWrapper channel, int discriminator, byte[] data, EntityPlayerMP from) {
            this.channel = channel; this.discriminator = discriminator; this.data = data; this.from = from;
        }
    }

    /**
     * Set only around handlers of packets to the server; client handlers run with it false, though
     * FML 1.7.10 also handles client packets on a network thread.
     */
    private static boolean network;

    /** Host: true while the handler of a packet to the server runs (on the network thread in the real game). */
    public static boolean onNetworkThread() { return network; }

    private static final ArrayDeque<Packet> TO_CLIENT = new ArrayDeque<Packet>();
    private static final ArrayDeque<Packet> TO_SERVER = new ArrayDeque<Packet>();

    private final String name;
    private final Map<Side, Map<Class<?>, Registration>> byType = new HashMap<Side, Map<Class<?>, Registration>>();
    private final Map<Side, Map<Integer, Registration>> byId = new HashMap<Side, Map<Integer, Registration>>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        for (Side s : Side.values()) {
            byType.put(s, new HashMap<Class<?>, Registration>());
            byId.put(s, new HashMap<Integer, Registration>());
        }
    }


    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        // Discriminators are kept as ints here; FML's codec writes each as a single byte, so only
        // the low byte counts there.
        if (byId.get(side).containsKey(discriminator))
            throw new IllegalArgumentException("Discriminator " + discriminator + " used twice on " + name + " " + side);
        try {
            java.lang.reflect.Constructor<?> c = handler.getDeclaredConstructor();
            c.setAccessible(true);
            Registration r = new Registration(discriminator, message, (IMessageHandler<IMessage, IMessage>) c.newInstance());
            byType.get(side).put(message, r);
            byId.get(side).put(discriminator, r);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create handler " + handler.getName(), e);
        }
    }

    private Registration registration(IMessage message, Side side) {
        Registration r = byType.get(side).get(message.getClass());
        if (r == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered for " + side + " on " + name);
        return r;
    }

    private static byte[] encode(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return data;
    }

    private IMessage decode(Side side, int discriminator, byte[] data) {
        Registration r = byId.get(side).get(discriminator);
        try {
            java.lang.reflect.Constructor<? extends IMessage> c = r.type.getDeclaredConstructor();
            c.setAccessible(true);
            IMessage message = c.newInstance();
            message.fromBytes(Unpooled.wrappedBuffer(data));
            return message;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create message " + r.type.getName(), e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Registration r = registration(message, Side.CLIENT);
        byte[] data = encode(message);
        IMessage received = decode(Side.CLIENT, r.discriminator, data);
        if (LISTENER != null) LISTENER.sent(player, received);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.isClientOf(player)) {
            synchronized (TO_CLIENT) { TO_CLIENT.add(new Packet(this, r.discriminator, data, null)); }
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;
        for (Object o : new ArrayList<Object>(server.func_71203_ab().field_72404_b)) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
            if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, p);
        }
    }

    public void sendToServer(IMessage message) {
        Registration r = registration(message, Side.SERVER);
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerMP from = mc == null ? null : mc.serverPlayer();
        // When mc.serverPlayer() gives null, the message is silently dropped; FML sends it over
        // the client's connection.
        if (from == null) return;
        synchronized (TO_SERVER) { TO_SERVER.add(new Packet(this, r.discriminator, encode(message), from)); }
    }

    /** Host: runs the handlers of every packet waiting for one side. Returns how many ran. */
    public static int pump(Side side) {
        ArrayDeque<Packet> queue = side == Side.CLIENT ? TO_CLIENT : TO_SERVER;
        int n = 0;
        while (true) {
            Packet p;
            synchronized (queue) { p = queue.poll(); }
            if (p == null) return n;
            n++;
            IMessage message = p.channel.decode(side, p.discriminator, p.data);
            Registration r = p.channel.byId.get(side).get(p.discriminator);
            Minecraft mc = Minecraft.func_71410_x();
            if (side == Side.SERVER && p.from.field_71135_a == null) continue; // sender left
            Object handler = side == Side.CLIENT ? mc.func_147114_u() : p.from.field_71135_a;
            network = side == Side.SERVER;
            IMessage reply;
            try { reply = r.handler.onMessage(message, new MessageContext(handler, side)); } finally { network = false; }
            if (reply != null) {
                if (side == Side.CLIENT) p.channel.sendToServer(reply);
                else p.channel.sendTo(reply, p.from);
            }
        }
    }

    /** Host: drops every waiting packet (client disconnect). */
    public static void clear() {
        synchronized (TO_CLIENT) { TO_CLIENT.clear(); }
        synchronized (TO_SERVER) { TO_SERVER.clear(); }
    }
}
