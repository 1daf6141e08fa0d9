package com.ixvitor.nationclans.uchiha;

/**
 * Every member here throws IllegalStateException with the same message, and the static initializer
 * below throws on first use of the class.
 */
final class TechniqueFxStyle
{
    /**
     * Stage codes. These are compile-time constants copied into callers, so reading them never
     * runs the failing static initializer.
     */
    static final int
        CAST = 0, BLAST = 1, CONTACT = 2, BLOCK = 3;

    /**
     * Kind codes, contiguous from 0 to 11.
     */
    static final int
        CINDERS = 0,
        SLIP = 1,
        CURSE = 2,
        FRACTURE = 3,
        TALONS = 4,
        SPIRAL = 5,
        SIGIL = 6,
        TETHER = 7,
        BLOOM = 8,
        COLLAPSE = 9,
        CRESCENT = 10,
        ORBS = 11;

    /**
     * Not final, so any read or write starts class initialization and fails with
     * ExceptionInInitializerError.
     */
    static int[] KINDS;
    private static TechniqueFxStyle[] STYLES;

    static {
        // The if (true) is what lets this compile: javac rejects a static initializer that cannot
        // complete normally.
        if (true) {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private TechniqueFxStyle(int shape, int rgb, float radius,
                             int millis, float force, String sound) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void put(int kind, int shape, int rgb, float radius,
                            int millis, float force, String sound) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static TechniqueFxStyle get(int kind) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    float radius(int stage, float seconds) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    int lifetime(int stage) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    float shake(int stage, int age) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean atTarget(int stage) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean ground(int stage, int kind) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    int shape, rgb, millis;
    float radius, force;
    String sound;
}
