package com.ixvitor.nationclans.combat;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import java.util.concurrent.ConcurrentHashMap;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.EntityPlayerMP;

public final class CastFeedback {
    public static SimpleNetworkWrapper CHANNEL;
    /**
     * QUEUED and LAST are both keyed by player UUID.
     */
    private static Map<UUID, AtomicInteger> QUEUED;
    private static Map<UUID, Integer> LAST;
    /**
     * Because CURRENT is a ThreadLocal, each thread reading it gets its own Context slot.
     */
    private static ThreadLocal<Context> CURRENT;

    static {
        QUEUED = new ConcurrentHashMap<UUID, AtomicInteger>();
        LAST = new ConcurrentHashMap<UUID, Integer>();
        CURRENT = new ThreadLocal<Context>();
    }

    private CastFeedback() {}

    public static void init() {
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("nc_cast");
        CHANNEL.registerMessage(MsgCastRequest.Handler.class, MsgCastRequest.class, 0, Side.SERVER);
        CHANNEL.registerMessage(MsgCastResult.Handler.class, MsgCastResult.class, 1, Side.CLIENT);
        FMLCommonHandler.instance().bus().register(new CastFeedback());
    }

    public static void enqueue(EntityPlayerMP player, int id, String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean validRequest(int id, String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean fresh(UUID player, int id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void legacy(EntityPlayerMP player, String spell) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void execute(EntityPlayerMP player, String spell, int family) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int family(EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean capture(EntityPlayerMP player, String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void accept(EntityPlayerMP player, String key, String animation, int sync, long left, long total, long global) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void cooldown(UUID player, String key, long left, long total) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clear(UUID player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sync(EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EntityPlayerMP online(UUID id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void send(EntityPlayerMP player, MsgCastResult message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // TODO(#4)
    }

    public static void shutdown() {
        QUEUED.clear();
        LAST.clear();
    }

    /**
     * Holds one request's player, id and key, plus reason and accepted slots. Its constructor
     * throws, like every member of CastFeedback.
     */
    private static final class Context {
        EntityPlayerMP player;
        int id;
        String key;
        String reason;
        MsgCastResult accepted;

        Context(EntityPlayerMP player, int id, String key) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
