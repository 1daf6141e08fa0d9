package com.ixvitor.nationclans.uchiha;

/**
 * There is no static initializer here, so the class loads, but every method throws
 * IllegalStateException when called.
 */
public final class CombatChoreography {
    private CombatChoreography() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static int duration(int tier) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static float smooth(float x) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static float pose(int index, float progress, int from, int to, float combat) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
