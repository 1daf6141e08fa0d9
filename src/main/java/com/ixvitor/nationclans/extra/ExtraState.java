package com.ixvitor.nationclans.extra;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The static initializer fails, so any access to this class, including a read of DATA, ends in
 * ExceptionInInitializerError first and NoClassDefFoundError after that.
 */
public final class ExtraState {

    private ExtraState() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static File file; private static Logger LOG;
    public static Data DATA;

    // Falha já ao carregar a classe fora do JAR completo.
    static {
        // The if (true) wrapper is required, because a static block that always throws does not
        // compile otherwise.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static synchronized void load(File dir) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static synchronized void save() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Data and WarRecord are separate classes. Their constructors throw IllegalStateException
     * without initializing ExtraState.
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
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        void fix() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class WarRecord {
        public long at; public String winner, reason, mvp, teams; public int players; public int mvpKills;

        public WarRecord() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
