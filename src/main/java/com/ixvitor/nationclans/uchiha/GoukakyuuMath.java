package com.ixvitor.nationclans.uchiha;

/**
 * There is no static initializer, so the class loads and its constants can be read. Every method
 * throws IllegalStateException when called.
 */
public final class GoukakyuuMath {
    /**
     * These three constants (8, 0.82 and 2.35) are compile-time constants, so javac inlines them
     * into callers without running any code of this class.
     */
    public static final int SEAL_TICKS = 8;
    public static final double SPEED = 0.82D;
    public static final double BLAST = 2.35D;
    private GoukakyuuMath() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static double radius(double progress) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static float smooth(float t) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static float pose(float progress, int from, int to, float combat) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public static double contact(double x, double y, double z,double px, double py, double pz,double dx, double dy, double dz,double bx, double by, double bz) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
