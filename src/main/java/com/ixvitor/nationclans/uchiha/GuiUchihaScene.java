package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.gui.GuiScreen;

/**
 * Every constructor and method here throws IllegalStateException, so the screen can never be
 * built, opened or driven by input.
 */
public final class GuiUchihaScene extends GuiScreen {
    public GuiUchihaScene() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public boolean func_73868_f() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public void func_73866_w_() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This is static, so callers need no instance to reach it. It still throws for every key
     * value.
     */
    public static boolean allowsSkipKey(int key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    protected void func_73869_a(char character, int key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    protected void func_73864_a(int x, int y, int button) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
