package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Every member of this class throws IllegalStateException, and so does class initialization, so no
 * caller can get a value or a side effect from it.
 */
final class OcularMotion {
    static {
        // The if (true) wrapper is required because javac rejects a static initializer that cannot
        // complete normally. Since this block always throws, the first active use of the class
        // raises ExceptionInInitializerError, and every later use in the same class loader raises
        // NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * The constructor is private and throws, so no instance can be created, not even through
     * reflection with setAccessible.
     */
    private OcularMotion() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Reading or writing any of these flags triggers class initialization, which fails in the
     * static block, so they can be neither read nor set.
     */
    static boolean animated, reactions, flames, normalEyes;

    /**
     * Each method body below also throws on its own. A call first initializes the class, though,
     * so callers see the initializer's error, not this one.
     */
    static int style(int dimension, int color, int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int color(int chakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int frameFor(int style) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float opening(int style, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float blinkOffset(float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float irritation(int style, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean rotating(int frame) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float rotation(int style, double now, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float strength(int style, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float front(int frame) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(UchihaClient.Session session, ModelRenderer head, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void renderNormal(int side, ModelRenderer eyes, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void renderStyle(int style, int side, float local, double now, ModelRenderer eyes, float dimension) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void skinCover(float local, float dimension) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void eye(int chakra, float partialTicks, double now, float irritation, int style, boolean left) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void byakuganFrame(float now, int frame, boolean inner) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both sprite overloads throw, so picking the six- or seven-argument form changes nothing.
     */
    private static void sprite(ResourceLocation texture, float size, float x, float y, boolean mirror, double[] uv) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sprite(ResourceLocation texture, float size, float x, float y, boolean mirror, double[] uv,
                               int color) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void blood(float irritation, int style, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void veins(int color, float dimension, int style, double now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void glow(int color, float red, float green, float blue, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void ribbons(int color, double now, float local, int style, boolean mangekyo) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Any access to these tables first runs the failing static block, so none of them can be read.
     */
    private static double[] FULL_UV;
    private static double[] BYAK_OUTER_UV;
    private static double[] BYAK_INNER_UV;
    private static double[] BLOOD_UV;
    private static String[] FRAMES;
    static String[] TEXTURES;
    private static double[][] UV;
}
