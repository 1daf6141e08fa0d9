package com.ixvitor.nationclans.uchiha;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * The static initializer always throws, so the first call to clear, receive, posed, poseMillis or
 * render fails with ExceptionInInitializerError, and later calls fail with NoClassDefFoundError.
 */
public final class GoukakyuuEffects {
    /**
     * Flame's only constructor throws, so no instance is ever created, and the FLAMES map could
     * never hold one.
     */
    static final class Flame {
        int id, actor, event, age; long born, updated, impact;
        double x,y,z,px,py,pz,dx,dy,dz,travel;
        Flame() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
    /**
     * FLAMES and FINISHED are keyed by int id, but neither map is ever assigned, because
     * initialization aborts before any assignment.
     */
    private static Map<Integer, Flame> FLAMES;
    private static Map<Integer, Long> FINISHED;
    private static Object world;
    /**
     * The texture location is never set, so nothing here binds a flame texture.
     */
    private static ResourceLocation FLAME_TEXTURE;
    static { if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }

    private GoukakyuuEffects() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void clear() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void receive(MsgGoukakyuu p) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void finish(int id, long now) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static void prune(long now) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static void sound(Flame f, String name, float volume) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean posed(int actor) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static float poseMillis(int actor) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static double position(Flame f, long now, int slot) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void render(float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void orient(double dx, double dy, double dz) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void fire(float t, float scale, boolean follower) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void mesh(float t, float scale, int rims, int slices, float r, float g, float b, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void vertex(int rim, int slice, int rims, int slices, float t, float scale, float r, float g, float b, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void ribbons(int id, float t, float openness, float scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void embers(int id, float t, float radius, float opening) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void impact(float t, float scale, boolean follower) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void burst(int id, float t, float openness, float scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
