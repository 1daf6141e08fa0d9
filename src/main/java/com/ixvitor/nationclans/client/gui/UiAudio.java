package com.ixvitor.nationclans.client.gui;

/**
 * Static-only utility. Both the private constructor and play throw IllegalStateException.
 */
public final class UiAudio {
    private static long last;

    private UiAudio() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void play(String tone) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
