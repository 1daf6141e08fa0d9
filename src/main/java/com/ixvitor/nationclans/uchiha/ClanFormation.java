package com.ixvitor.nationclans.uchiha;

import java.util.concurrent.ConcurrentHashMap;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.PlayerClanData;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The static initializer always throws, so the first use of ClanFormation fails with
 * ExceptionInInitializerError and any later use fails with NoClassDefFoundError. Every method and
 * constructor below also throws IllegalStateException.
 */
public final class ClanFormation {
    /**
     * This is a compile-time constant of 1700 ms, so javac copies the value into callers. Reading
     * it therefore never runs the throwing static initializer.
     */
    public static final long STEP_MS = 1700L;
    /**
     * Nothing shown ever assigns this field, because class initialization aborts before any
     * assignment could run.
     */
    private static Map<UUID, Stage> ACTIVE;
    static { ACTIVE = new ConcurrentHashMap<UUID, Stage>(); }

    private ClanFormation() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static ClanForm next(Clan c, int index, int tier) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static ClanForm formOnPress(Clan c, int index, boolean frontEquipped, int dbcTier, boolean shift) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static int tier(UUID id, int fallback) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static long waitFor(UUID id, long now) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void enter(EntityPlayerMP p, PlayerClanData d, ClanForm form, long now, boolean notice) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static boolean hasNext(String clan, int index, int tier) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    static void tick(EntityPlayerMP p, String clan, int tier, boolean reset, boolean announce) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void stop(EntityPlayerMP p) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void forget(UUID id) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void clear() { ACTIVE.clear(); }

    /**
     * No Stage can be built, because its only constructor throws before any field is set.
     */
    static final class Stage {
        String clan; String dbc;
        int tier, dimension;
        long entered;

        Stage(EntityPlayerMP p, String c, ClanForm f, long now) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private static final class CastFamily {
        private CastFamily() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        static int of(String name) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
