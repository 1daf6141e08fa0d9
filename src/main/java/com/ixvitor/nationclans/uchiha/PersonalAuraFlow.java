/*
 * Holds only signatures for a time-based rise, texture V and lateral offset, plus a sheet drawer
 * with its vertex helper. Every body here, the constructor included, throws an
 * IllegalStateException. Its message asks for the complete NationClans JAR and the Forge loader,
 * so no call returns a value or issues any GL call.
 */
package com.ixvitor.nationclans.uchiha;

final class PersonalAuraFlow {
    private PersonalAuraFlow() {
        // The private constructor throws as well, so the class cannot be created even by
        // reflection.
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double rise(double time, double phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double textureV(double time, double phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double lateral(double time, double angle, double height, double phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The vertex range and opacity parameters are never read, because the body throws before using
     * them.
     */
    static void sheet(double cx, double feet, double cz, double width, double height, double start, double time,
                      double phase, int side, boolean bright, int layer, int vertexOffset, int vertexCount,
                      float opacity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double stream(double time, double center, int lane) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void vertex(double x, double y, double z, double u, double v, double alpha, double weight,
                               double opacity, double r, double g, double b, double boost,
                               boolean bright, int side, float baseAlpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
