package com.ixvitor.nationclans.uchiha;

final class SusanooInferno {
    /**
     * TAU is Math.PI * 2.0, about 6.2832. PANELS is fixed at 4.
     */
    private static final double TAU = Math.PI * 2.0;
    private static final int PANELS = 4;
    /**
     * FIRE is package-visible, but any access first runs the throwing static block, so it cannot
     * be read, not even as null.
     */
    static net.minecraft.util.ResourceLocation FIRE;

    static {
        // The if (true) is needed because javac rejects a static initializer that can never
        // complete. The first use of the class then raises ExceptionInInitializerError, and later
        // uses raise NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private SusanooInferno() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * layers, embers, segments, rows and vertices all throw for both true and false.
     */
    static int layers(boolean frame) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int embers(boolean frame) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int segments(boolean style) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int rows(boolean style) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int vertices(boolean style) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double rigHeight(SusanooForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double width(SusanooForm form, double dimension) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double depth(SusanooForm form, double dimension) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double backOffset(SusanooForm form, double dimension) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static double clearance(int form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float frontTransmission(double rotationY, double depth, double height) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * A call to draw fails during class initialization, before this body runs, so nothing is
     * drawn.
     */
    static void draw(float yaw, float pitch, float partialTicks, boolean dimension, double now,
                     SusanooForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void vertex(SusanooForm bodyYaw, int bodyPitch, int modelStyle, double x, double y, double z,
                               double u, double v, double r, double g, double b, float lava,
                               float frontMask) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * drawEmbers throws on entry, like every other method in this class.
     */
    private static void drawEmbers(SusanooForm form, double dimension, double bodyPitch, float now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
