package com.ixvitor.nationclans.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * Its static block always throws, so the public static fields below are never readable. Touching
 * any member fails class initialisation.
 */
public final class MenuHeadings {
    public static ResourceLocation TEXTURE;
    public static String[] LABELS;
    private static int[][] bounds;
    private static int textureWidth, textureHeight;

    static {
        // The if (true) wrapper is needed here as well: without it the static initializer could
        // not complete normally and would not compile.
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private MenuHeadings() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private static void load() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private static boolean gold(int argb) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void draw(int x, int y, int w, int h, int index) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
