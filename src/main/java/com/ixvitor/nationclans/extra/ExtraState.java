/*
 * Holds one server-wide record in the public static field DATA and persists it as a single JSON
 * object. load puts in a fresh Data before reading, then replaces it with the parsed one after fix
 * fills its null fields. save writes DATA on every call once load has set the file. Callers read
 * and change DATA directly, and only load and save take the class lock, so those direct changes
 * are not guarded by it.
 */
package com.ixvitor.nationclans.extra;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Server-wide extras state (ranking week, clan missions, war suffix and history, boss), kept in
 * extra_state.json of the world's NationClans folder.
 */
public final class ExtraState {

    private ExtraState() {
    }

    private static File file; private static Logger LOG;
    /**
     * load reassigns this field, so a reference kept across a load still points to the old record.
     */
    public static Data DATA;

    static {
        LOG = Logger.getLogger("NationClans");
        DATA = new Data();
    }

    public static synchronized void load(File dir) {
        dir.mkdirs();
        file = new File(dir, "extra_state.json");
        // Reset first, so a missing, empty or unparsable file leaves the defaults rather than the
        // previous data.
        DATA = new Data();
        if (!file.exists()) return;
        try {
            Data d = ExtraConfig.GSON.fromJson(ExtraConfig.read(file), Data.class);
            if (d != null) {
                d.fix();
                DATA = d;
            }
        } catch (Exception e) {
            LOG.severe("[NationClans] FALHA lendo " + file + ": " + e);
        }
    }

    public static synchronized void save() {
        if (file == null) return;
        try {
            // There is no dirty flag or rate limit here: each call writes the whole record, and a
            // failure is only logged.
            ExtraConfig.write(file, ExtraConfig.GSON.toJson(DATA));
        } catch (Exception e) {
            LOG.severe("[NationClans] FALHA salvando " + file + ": " + e);
        }
    }

    /**
     * Data and WarRecord are built by Gson through their no-arg constructors.
     */
    public static final class Data {
        public String rankWeek;
        public String lastWinner;
        public Map<String, Long> lastPoints;
        public List<String> rankSuffixHolders;
        public String missionWeek;
        public Map<String, Map<String, Long>> missionProgress;
        public Map<String, Set<String>> contributors;
        public Set<String> missionsPaid;
        public List<String> warSuffixHolders;
        public long warSuffixUntil;
        public List<WarRecord> warHistory;
        public Set<String> bossDefeated;

        public Data() {
            // Gson starts from this constructor too, so fields absent from the JSON keep these
            // defaults and fields stored as null are repaired by load's fix call.
            fix();
        }

        void fix() {
            if (rankWeek == null) rankWeek = "";
            if (lastWinner == null) lastWinner = "";
            if (lastPoints == null) lastPoints = new LinkedHashMap<String, Long>();
            if (rankSuffixHolders == null) rankSuffixHolders = new ArrayList<String>();
            if (missionWeek == null) missionWeek = "";
            if (missionProgress == null) missionProgress = new LinkedHashMap<String, Map<String, Long>>();
            if (contributors == null) contributors = new LinkedHashMap<String, Set<String>>();
            if (missionsPaid == null) missionsPaid = new LinkedHashSet<String>();
            if (warSuffixHolders == null) warSuffixHolders = new ArrayList<String>();
            if (warHistory == null) warHistory = new ArrayList<WarRecord>();
            if (bossDefeated == null) bossDefeated = new LinkedHashSet<String>();
        }
    }

    public static final class WarRecord {
        public long at; public String winner, reason, mvp, teams; public int players; public int mvpKills;

        public WarRecord() {
            winner = ""; reason = ""; mvp = ""; teams = "";
        }
    }
}
