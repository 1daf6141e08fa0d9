/*
 * Declares aura geometry helpers: radius and lift return doubles, edge returns a float, and render
 * draws at a point with a color and scale. There is no static initializer, so the class itself
 * loads, but the private constructor and every method throw IllegalStateException on each call.
 */
package com.ixvitor.nationclans.uchiha;

final class LineageAuraMesh {
    private LineageAuraMesh() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double radius(double chakra, double ultimate, double battle, double time, int layer) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double lift(double base, double chakra, double time, int layer) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float edge(double ultimate, double life, double time, float anger) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(double x, double y, double z, float partial, int color, boolean reflected, double scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
