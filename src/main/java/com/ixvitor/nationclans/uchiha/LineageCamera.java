/*
 * Three arrays and a cursor are declared for a camera shake driven by impact, axis and clear. The
 * static block throws IllegalStateException, so initializing the class fails and none of these
 * methods runs.
 */
package com.ixvitor.nationclans.uchiha;

final class LineageCamera {
    private static long[] BORN;
    private static float[] FORCE;
    private static float[] PHASE;
    private static int cursor;

    static {
        // The if (true) guard is what lets a block that always throws compile.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    
    private LineageCamera() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void clear() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    static void impact(long now, float force, int power) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    
    static float axis(long now, int sign) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
