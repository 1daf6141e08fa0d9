/*
 * Declares a title drawer. draw takes the Minecraft instance, title, subtitle, center and height,
 * grade, tier, start and current time and a reflected flag; glyphAlpha, reveal, color and icon are
 * helpers, and two texture locations are declared. The static block throws IllegalStateException,
 * so the first reference to the class fails with ExceptionInInitializerError and none of these
 * methods ever returns.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public final class LineageTitle {
    private static ResourceLocation ICONS;
    private static ResourceLocation MANGEKYOU;

    static {
        // Java needs if (true) here, because a bare throw would leave the block unable to complete
        // normally and would not compile.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private LineageTitle() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float glyphAlpha(float progress, float index, float count) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float reveal(long started) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void draw(Minecraft minecraft, String title, String subtitle, int centerX, int y, int grade, int tier,
            long started, long now, boolean reflected) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int color(int grade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void icon(Minecraft minecraft, int x, int y, float size, float r, float g, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
