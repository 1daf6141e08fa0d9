package com.ixvitor.nationclans.uchiha;

final class SusanooRibRig {
    private static final String ASSET = "/assets/nationclans/naruto/susanoo-crystal-cage.json";
    private static int plates, edges;
    private static net.minecraft.util.ResourceLocation ATLAS;
    private static java.nio.DoubleBuffer REVEAL;

    static {
        // The if (true) keeps this throwing initializer compilable. The first use of the class
        // fails with ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private SusanooRibRig() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * load and compile throw on entry, so no JSON is ever parsed and plates and edges are never
     * counted.
     */
    private static void load() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int compile(com.google.gson.JsonArray core, boolean source) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * render fails during class initialization before its body runs.
     */
    static void render(float yaw, float progress, float pitch, float dimension, boolean bright) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void flankFire(int side, int core, float style, float now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
