package com.ixvitor.nationclans.uchiha;

import java.util.Collection;

public final class UchihaEffects
{
    private UchihaEffects() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * eye, height and clientY are all doubles, so a mix-up in their order still compiles.
     */
    static double feetY(double eye, double height, double clientY, float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This takes UchihaClient.Session values; naming that nested type does not initialize
     * UchihaClient.
     */
    public static void render(Collection<UchihaClient.Session> sessions, float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void mantle(int tier, float width, float age, float alpha, boolean world) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
