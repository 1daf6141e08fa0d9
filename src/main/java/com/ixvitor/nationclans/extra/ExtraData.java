/*
 * Keeps one mutable record per player in a static insertion-ordered map and writes the whole map
 * back as JSON. load replaces the map with the file's records, and get creates a record on first
 * use. Callers that change a returned record call markDirty, and flush saves the map once it is
 * dirty. Every static method locks the class, which guards the map, the dirty flag and the save
 * time, but the Player objects handed out are live and get changed outside that lock.
 */
package com.ixvitor.nationclans.extra;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Extras of every player, kept in extra_players.json of the world's NationClans folder and keyed
 * by UUID string. Gson builds the nested types through their no-arg
 * constructors.
 */
public final class ExtraData {

    private ExtraData() {
    }

    /**
     * dirty is set by get and markDirty and is cleared by load or by a successful flush. savedAt
     * starts at 0, so the five-second gap never holds back the first unforced flush.
     */
    private static File file; private static boolean dirty; private static Logger LOG;
    private static Map<String, Player> PLAYERS;
    private static Type TYPE;
    private static long savedAt;

    static {
        LOG = Logger.getLogger("NationClans");
        PLAYERS = new LinkedHashMap<String, Player>();
        TYPE = new PlayerMapTypeToken().getType();
    }

    /**
     * dir is the world's NationClans folder; its logs/ subfolder is where ClanLog writes.
     */
    public static synchronized void load(File dir) {
        dir.mkdirs();
        file = new File(dir, "extra_players.json");
        ClanLog.init(new File(dir, "logs"));
        // The map is cleared before reading, so a missing or unreadable file leaves an empty map
        // instead of the previous world's players.
        PLAYERS = new LinkedHashMap<String, Player>();
        dirty = false;
        if (!file.exists()) return;
        try {
            // Gson returns null for an empty file and null values for keys stored as null, and
            // both are skipped. A failure is only logged, entries already added are kept and dirty
            // stays false.
            Map<String, Player> m = ExtraConfig.GSON.fromJson(ExtraConfig.read(file), TYPE);
            if (m != null) for (Map.Entry<String, Player> e : m.entrySet()) {
                if (e.getValue() == null) continue;
                e.getValue().fix();
                PLAYERS.put(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            LOG.severe("[NationClans] FALHA lendo " + file + ": " + e);
        }
    }

    public static synchronized Player get(UUID id) {
        // The key is the UUID's string form, the same as in the file. A record created here is
        // marked dirty so it reaches disk on the next flush.
        Player p = PLAYERS.get(id.toString());
        if (p == null) {
            p = new Player();
            PLAYERS.put(id.toString(), p);
            dirty = true;
        }
        return p;
    }

    public static synchronized Player byName(String name) {
        // This is a linear scan in insertion order, so the first case-insensitive match wins when
        // two records share a name.
        for (Player p : PLAYERS.values()) if (p.name.equalsIgnoreCase(name)) return p;
        return null;
    }

    public static synchronized Map<String, Player> all() {
        // Returns a snapshot of the map so callers can iterate outside the lock; the Player values
        // are still the same live objects.
        return new LinkedHashMap<String, Player>(PLAYERS);
    }

    public static synchronized void markDirty() {
        dirty = true;
    }

    /** Saves when dirty, at most every 5 seconds unless forced. */
    public static synchronized void flush(boolean force) {
        long now = System.currentTimeMillis();
        // Example: after a save at savedAt = 10000, an unforced call at now = 12000 returns (2000
        // < 5000) and a call at 15000 writes. force skips only this gap, so a clean map or an
        // unloaded file still returns.
        if (file == null || !dirty || (!force && now - savedAt < 5000)) return;
        try {
            ExtraConfig.write(file, ExtraConfig.GSON.toJson(PLAYERS, TYPE));
            // These are updated only after the write returns, so a failed write leaves dirty set
            // and the next flush retries.
            dirty = false;
            savedAt = now;
        } catch (Exception e) {
            LOG.severe("[NationClans] FALHA salvando " + file + ": " + e);
        }
    }

    /**
     * Gson starts from this constructor, so fields absent from the JSON keep hud on, numbers at
     * zero and the empty values fix sets. Fields stored as null are repaired by load's fix call.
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
            hud = true;
            fix();
        }

        /**
         * Fills what a file left out or set to null.
         */
        void fix() {
            if (name == null) name = "";
            if (upgrades == null) upgrades = new LinkedHashMap<String, Integer>();
            if (missionDay == null) missionDay = "";
            if (missionWeek == null) missionWeek = "";
            if (daily == null) daily = new ArrayList<MissionState>();
            if (weekly == null) weekly = new ArrayList<MissionState>();
            if (stats == null) stats = new Stats();
            // This runs even when stats came from the file, so a saved Stats without abilityUses
            // still gets a map.
            stats.fix();
            if (pendingWarReturn == null) pendingWarReturn = new LinkedHashSet<String>();
            if (weekKey == null) weekKey = "";
            if (weekClan == null) weekClan = "";
            if (hourKey == null) hourKey = "";
            if (lastVictims == null) lastVictims = new LinkedHashMap<String, Long>();
            if (pending == null) pending = new ArrayList<Pending>();
        }
    }

    public static final class MissionState {
        public String id; public long progress; public boolean done;

        public MissionState() {
            id = "";
        }
    }
    public static final class Stats {
        public int pvpKills, deaths, npcKills, abilities, passives, warKills;
        public double damageDealt, damageTaken;
        public long formSeconds, firstSeen;
        public int warsPlayed, warsWon, warDeaths, tier4At;
        public Map<String, Integer> abilityUses;

        public Stats() {
            // This also runs when Gson builds Stats from the file. A saved firstSeen overwrites
            // it, while a record without the field keeps the time it was loaded.
            firstSeen = System.currentTimeMillis();
            fix();
        }

        void fix() {
            if (abilityUses == null) abilityUses = new LinkedHashMap<String, Integer>();
        }
    }
    public static final class Pending {
        public String label, rewardJson;

        public Pending() {
            label = ""; rewardJson = "{}";
        }
    }
}
