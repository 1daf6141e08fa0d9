package com.ixvitor.nationclans.client.gui;

/**
 * This class has no static initializer, so loading it succeeds. Each call to draw throws
 * IllegalStateException.
 */
public final class MenuProgress {
    /**
     * The private constructor throws as well, so even reflective instantiation fails.
     */
    private MenuProgress() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public static void draw(int x, int y, int w, int h, long current, long max) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
