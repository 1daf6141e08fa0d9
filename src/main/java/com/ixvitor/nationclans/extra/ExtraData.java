package com.ixvitor.nationclans.extra;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Every member here throws IllegalStateException. The nested types are separate classes, so using
 * Player, Stats, MissionState or Pending does not run this class's failing initializer.
 */
public final class ExtraData {

    private ExtraData() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static File file; private static boolean dirty; private static Logger LOG;
    private static Map<String, Player> PLAYERS;
    private static Type TYPE;

    // Falha já ao carregar a classe fora do JAR completo.
    static {
        // Java rejects a static initializer that cannot complete normally, and the if (true)
        // wrapper is what lets this throw compile. The first use of ExtraData fails with
        // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * Class initialization fails before any static method body can run. Callers therefore get an
     * Error, which catch (Exception) does not catch.
     */
    public static synchronized void load(File dir) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized Player get(UUID id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized Player byName(String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized Map<String, Player> all() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized void markDirty() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized void flush(boolean force) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Every constructor path throws, so no Player can be created through its no-arg constructor.
     * This includes reflective creation.
     */
    public static final class Player {
        public String name;
        public long masteryXp, lastChangeAt;
        public int masteryLevel, points, fichas, prestige;
        public Map<String, Integer> upgrades;
        public String missionDay, missionWeek;
        public List<MissionState> daily;
        public List<MissionState> weekly;
        public Stats stats;
        public int seenAbilities, seenPassives, seenBoss, seenRaids, seenHard, seenTier, missionsDone;
        public boolean hud;
        public boolean hasReturn; public double returnX, returnY, returnZ; public int returnDim;
        public Set<String> pendingWarReturn;
        public String weekKey, weekClan;
        public long weekPoints;
        public int lastMissing;
        public long boostUntil;
        public String hourKey;
        public long hourPoints;
        public Map<String, Long> lastVictims;
        public List<Pending> pending;

        public Player() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        /**
         * This body is never reached, because no Player instance can exist to call it on.
         */
        void fix() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class MissionState {
        public String id; public long progress; public boolean done;

        public MissionState() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Stats {
        public int pvpKills, deaths, npcKills, abilities, passives, warKills;
        public double damageDealt, damageTaken;
        public long formSeconds, firstSeen;
        public int warsPlayed, warsWon, warDeaths, tier4At;
        public Map<String, Integer> abilityUses;

        public Stats() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        void fix() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Pending {
        public String label, rewardJson;

        public Pending() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
