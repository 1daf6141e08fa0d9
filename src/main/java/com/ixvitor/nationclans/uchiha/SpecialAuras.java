package com.ixvitor.nationclans.uchiha;

final class SpecialAuras {
    /**
     * Touching this flag initializes the class and hits the throwing static block, so it cannot be
     * read or toggled.
     */
    static boolean enabled;

    static {
        // The if (true) keeps this always-throwing initializer compilable. The first use of the
        // class fails with ExceptionInInitializerError, and later uses fail with
        // NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private SpecialAuras() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * TAU is Math.PI * 2.0, about 6.2832, one full turn in radians.
     */
    private static final double TAU = Math.PI * 2.0;

    /**
     * Class initialization fails before any of these bodies can run.
     */
    static boolean special(int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean active(int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double radius(int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double height(int chakra, double actual) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(int chakra, float yaw, double radius, float style, boolean dimension, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void bolts(double radius, double phase, double style, int now, float separation, boolean mangekyo) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void motes(double radius, double phase, double style, int now, float separation, boolean mangekyo) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
