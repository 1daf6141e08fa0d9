package com.ixvitor.nationclans.uchiha;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Loading this class fails in the static initializer, so none of its static methods can be
 * reached. The public constructor throws as well.
 */
public final class ClanTestService {
    /**
     * This field is never assigned, because initialization aborts first.
     */
    private static Map<UUID, Session> ACTIVE;
    static { ACTIVE = new ConcurrentHashMap<UUID, Session>(); }

    public ClanTestService() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static String name(int state) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static int code(String clan) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean testing(UUID id) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static String clan(UUID id, String fallback) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static int tier(UUID id, int fallback) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void start(EntityPlayerMP admin, String clan, int dbc) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void tick(EntityPlayerMP player) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void stop(EntityPlayerMP player) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static void send(EntityPlayerMP p, MsgClanPreview pk) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void clear() { ACTIVE.clear(); }

    /**
     * The only constructor throws, so the clan, tier, dimension, until and cooldowns fields are
     * never filled in.
     */
    static final class Session {
        String clan; int tier, dimension; long until; Map<String, Long> cooldowns;
        Session() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
