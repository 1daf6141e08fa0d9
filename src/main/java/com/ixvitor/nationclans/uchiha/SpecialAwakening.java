package com.ixvitor.nationclans.uchiha;

/**
 * This class is public and has no static block, so it initializes normally. Its constructor and
 * every method still throw IllegalStateException.
 */
public final class SpecialAwakening {
    private SpecialAwakening() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * No method here has a return path. Each one throws before producing a value, for any
     * argument.
     */
    static int gainedKind(int before, int after, int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long duration(int now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * name(int) and name(int, int) are overloads, and both throw, so neither can serve as a
     * fallback for the other.
     */
    public static String name(int now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static String name(int dimension, int now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static String cue(int phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static String activationCue(int phase, int now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int color(int phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static String subtitle(int now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float weight(float progress) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float pose(int chakra, int old, int now, float partialTicks, float radius) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * render throws on entry, before it uses any of its arguments.
     */
    static void render(int Chakra, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
