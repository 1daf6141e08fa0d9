/*
 * Draws one of four glyphs, each about ten pixels square, at x, y in one colour; any kind other
 * than 0, 1 or 2 draws the diamond.
 */
package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.gui.Gui;

/** Small glyphs drawn from filled rectangles. */
public final class ClanGlyph extends Gui {
    public static void draw(int kind, int x, int y, int color) {
        if (kind == 0) { // left arrow
            func_73734_a(x, y + 4, x + 10, y + 6, color);
            // At i = 0 both strokes start at shaft height on x; each step moves a 2-pixel square
            // one right and one up or down, opening the head to the right.
            for (int i = 0; i < 5; i++) {
                func_73734_a(x + i, y + 4 - i, x + i + 2, y + 6 - i, color);
                func_73734_a(x + i, y + 4 + i, x + i + 2, y + 6 + i, color);
            }
        } else if (kind == 1) { // check mark
            for (int i = 0; i < 4; i++) {
                func_73734_a(x + i, y + 4 + i, x + i + 2, y + 6 + i, color);
            }
            for (int i = 0; i < 7; i++) {
                func_73734_a(x + 3 + i, y + 7 - i, x + 5 + i, y + 9 - i, color);
            }
        } else if (kind == 2) { // cross
            // One diagonal steps right-down from x, the other left-down from x + 8; they cross at
            // i = 4.
            for (int i = 0; i < 9; i++) {
                func_73734_a(x + i, y + i, x + i + 2, y + i + 2, color);
                func_73734_a(x + 8 - i, y + i, x + 10 - i, y + i + 2, color);
            }
        } else { // diamond
            // The top half widens by two pixels per row down to y + 5, and the bottom half narrows
            // back.
            for (int i = 0; i < 5; i++) {
                func_73734_a(x + 4 - i, y + i, x + 6 + i, y + i + 1, color);
                func_73734_a(x + i, y + 5 + i, x + 10 - i, y + 6 + i, color);
            }
        }
    }
}
