package com.ixvitor.nationclans.premium;

import java.io.File;

/** Premium configuration. */
public final class PremiumConfig {
    /**
     * The static initializer wraps its throw in if (true) because Java rejects an initializer that
     * can never complete normally.
     */
    private PremiumConfig() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Reading any of these fields starts class initialization, which throws, so no value is ever
     * observed.
     */
    public static boolean allowAllDimensions;
    public static int[] dimensions;
    public static boolean allowWithoutDBC;
    public static String kuramaBody;

    public static double[] skillDamage;
    public static int[] energyCosts;
    public static int[] cooldowns;
    public static double clanPvpScale;
    public static double clanPveScale;

    public static double pvpScale;
    public static double pveScale;

    public static double kiCost;

    public static int globalCooldownMillis;

    public static double activeKiRefund;

    static { if (true) throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * The first use of this class ends in ExceptionInInitializerError and later uses get
     * NoClassDefFoundError, so load never runs.
     */
    public static void load(File file) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static boolean allows(int dimension) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private static double bounded(double value, double min, double max, double fallback) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
