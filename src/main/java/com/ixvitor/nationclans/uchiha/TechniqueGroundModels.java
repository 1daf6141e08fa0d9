package com.ixvitor.nationclans.uchiha;

/**
 * There is no static initializer, so loading succeeds and each call throws IllegalStateException
 * from inside the method itself.
 */
final class TechniqueGroundModels
{
    /**
     * The private constructor throws, so instances cannot be made, even by reflection.
     */
    private TechniqueGroundModels() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void draw(int kind, int age,float scale,float alpha,
                     boolean world) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void front(int sides, double x, double y, double z,
                              double width, double height,
                              int color) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sigil(int layer, double x, double z,
                              float width, int colour,
                              int age) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void faults(int count, double x, double z,
                               float width, int age) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void splinters(int kind, double x, double z,
                                  float width, int count,
                                  int age) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void crystal(int kind,float alpha,double x,double y,double z,
                                double width,double height,
                                double top) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Math.PI * 2.0 is a constant expression, so TAU is inlined and needs no class initialization.
     */
    private static final double TAU = Math.PI * 2.0;
}
