/*
 * Declares drawing routines for tier-based constructs: cast takes a tier, scale, audience, alpha,
 * a position and two flags, and the private helpers at, end, crown, stream and talismans take
 * matching arguments. There is no static initializer, so the class loads, but the constructor and
 * every method throw IllegalStateException, so a call to cast fails at once and draws nothing.
 */
package com.ixvitor.nationclans.uchiha;

final class LineageConstructs {
    /**
     * A full turn in radians, 2π, about 6.2832.
     */
    private static final double TAU = Math.PI * 2.0;
    
    private LineageConstructs() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void cast(int tier, float scale, float audience, float alpha, double x, double y, double z, boolean reflected, boolean ghost) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    private static void at(double x, double y, double z) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    private static void end() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void crown(int tier, double x, double y, double z, float alpha, boolean garr) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void stream(int tier, double fromX, double fromY, double fromZ, double toX, double toY, double toZ,
            double time, double width, float alpha, boolean garr) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void talismans(int tier, double x, double y, double z, float alpha, boolean garr) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
