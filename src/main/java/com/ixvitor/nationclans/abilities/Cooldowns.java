package com.ixvitor.nationclans.abilities;

import java.util.Map;
import java.util.UUID;

public final class Cooldowns {
    private static Map<String, Long> END;

    static {
        // This uses the same constant-true guard. Any first use of Cooldowns fails with
        // ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private Cooldowns() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String key(UUID uuid, String abilityId) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Callers never get a readiness answer. Any check guarded by this call fails instead of
     * allowing or blocking the ability.
     */
    public static boolean ready(UUID uuid, String abilityId) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int left(UUID uuid, String abilityId) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long leftMillis(UUID uuid, String abilityId) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void start(UUID uuid, String abilityId, int seconds) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clear(UUID uuid) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Snapshot and restore never return or store anything, so cooldowns cannot be saved or
     * reloaded through this class.
     */
    public static Map<String, Long> snapshot(UUID uuid) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void restore(UUID uuid, Map<String, Long> ends) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
