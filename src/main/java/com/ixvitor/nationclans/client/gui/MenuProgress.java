package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.gui.Gui;

/**
 * draw paints a progress bar: a dark frame and the filled part.
 */
public final class MenuProgress {
    private MenuProgress() {
    }

    public static void draw(int x, int y, int w, int h, long current, long max) {
        Gui.func_73734_a(x, y, x + w, y + h, 0xC0101010);
        int fill = max <= 0 ? 0 : (int) ((w - 2) * Math.max(0D, Math.min(1D, (double) current / max)));
        if (fill > 0) Gui.func_73734_a(x + 1, y + 1, x + 1 + fill, y + h - 1, current >= max ? 0xFF55FF55 : 0xFFFFAA00);
    }
}
