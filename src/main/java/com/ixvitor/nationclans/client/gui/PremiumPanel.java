package com.ixvitor.nationclans.client.gui;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

/**
 * Every constructor and method in PremiumPanel throws IllegalStateException, and the class cannot
 * even initialize, so no panel is ever drawn or clicked.
 */
public final class PremiumPanel extends Gui {
    private int selected, skill, x, y, w, h, listWidth, actionY, bodyY;
    private long lastAction;
    /**
     * ARGB colours. The leading 0xFF byte makes each one fully opaque.
     */
    private static final int TEXT = 0xFFE2DFD7, MUTED = 0xFFABA598, GOLD = 0xFFFFAF17;
    /**
     * Nothing in this class assigns these arrays, and the static block throws before any code
     * could.
     */
    private static String[][] SUMMARY, RANGE, EXTRA;

    static {
        // Java rejects a static initializer that can never complete normally, so the throw needs
        // this constant condition. The first use of the class fails with
        // ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public PremiumPanel() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private boolean inside(int mx, int my, int bx, int by, int bw, int bh) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String fit(FontRenderer fr, String text, int max) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private void label(FontRenderer fr, String text, int left, int top, int color, int max) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private boolean defending() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private void button(FontRenderer fr, String text, int bx, int by, int bw, int bh, int mx, int my, boolean enabled) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private int cooldown() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public void draw(FontRenderer fr, int mx, int my, int px, int py, int pw, int ph) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void detail(FontRenderer fr, String name, String value, int left, int top, int max) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public List<String> tooltip(FontRenderer fr, int mx, int my) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void balanceLore(List<String> lore, int selected) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public boolean click(int mx, int my, GuiScreen parent) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
