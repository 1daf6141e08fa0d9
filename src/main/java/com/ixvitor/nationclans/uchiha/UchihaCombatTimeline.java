package com.ixvitor.nationclans.uchiha;

/**
 * It exposes public static helpers only, and the throwing private constructor blocks instances.
 */
public final class UchihaCombatTimeline
{
    private UchihaCombatTimeline() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * There is no static initializer, so failures come from each method, not from class loading.
     */
    public static float smooth(float value) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both arguments are floats, so swapping time and seconds still compiles.
     */
    public static float fade(float time, float seconds) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float pose(int kind,float time,int stage,int age,float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float guardianRibs(float seconds) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float guardianCrown(float seconds) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float guardianEmbers(float seconds, float growth) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
