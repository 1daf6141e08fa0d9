package com.ixvitor.nationclans.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.logging.Logger;

public final class ClanConfig {

    private static Logger LOG;

    private static Gson GSON;

    private static File file;

    /**
     * Reading or writing any of these fields triggers class initialization, which always fails, so
     * none of them ever holds a value.
     */
    public static boolean allowChange;
    public static String eyeDefault;
    public static int t2Npc;
    public static int t2Boss;
    public static int t3Npc;
    public static int t3Boss;

    public static int t2Raids;
    public static int t3Raids;
    public static int t2EasyMaxSeconds;
    public static int t2MediumMaxSeconds;
    public static int t3HardMaxSeconds;
    public static double costMultiplier;

    public static int abilityWindowSeconds;
    public static int reactCooldownSeconds;
    public static double formKiDrainPct;

    public static boolean chatTag;

    public static int rewardBuffSeconds;
    public static double rewardDamageBonus;

    static {
        // The if (true) is required because a static initializer that cannot complete normally
        // does not compile. Loading the class fails with ExceptionInInitializerError, and later
        // uses get NoClassDefFoundError.
        if (true) {
            throw requiresJar();
        }
    }

    private ClanConfig() {
        throw requiresJar();
    }
    private static IllegalStateException requiresJar() {
        return new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void load(File f) {
        throw requiresJar();
    }

    private static void writeDefault() {
        throw requiresJar();
    }

    private static void writeAtomic(JsonObject o) {
        throw requiresJar();
    }

    public static void saveSettings() {
        throw requiresJar();
    }
}
