/*
 * Declares raven rendering: render takes a bond radius, partial ticks, alpha and a garrison flag,
 * and private bird and face helpers are declared alongside it. The class loads, yet the
 * constructor and each method throw IllegalStateException, so render fails on every call.
 */
package com.ixvitor.nationclans.uchiha;

final class LineageRavens {
    private LineageRavens() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(float bondRadius, float partialTicks, float alpha, boolean garrison) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    private static void bird(double time, float flutter, boolean left) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    private static void face(
        double t, double flap, double tuck, double scale,
        double tailLift, double along, double side, double dirX, double dirZ,
        int tone, float faceAlpha
    ) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
