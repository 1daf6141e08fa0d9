package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * Static-only helper. The private constructor throws, so SkillHud is never instantiated, and every
 * drawing method throws IllegalStateException when called.
 */
public final class SkillHud extends Gui {
    private SkillHud() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void slot(Minecraft client, int x, int y, int size, int slotNumber, String code,
            boolean premium, boolean selected, long left, long total, float selectedTransition) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void actionBar(Minecraft client, String text, int y, int color,
            long elapsed, long life) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void title(Minecraft minecraft, String text, int centerX, int y,
            long elapsed, long total) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Differs from the overload above only by the explicit color argument. Both overloads throw.
     */
    public static void title(Minecraft minecraft, String text, int centerX, int y,
            long elapsed, long total, int color) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float titleOpacity(long elapsed, long total) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void fadingText(Minecraft minecraft, String text, int x, int y, int color) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
