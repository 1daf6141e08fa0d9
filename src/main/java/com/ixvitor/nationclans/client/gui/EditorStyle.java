package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.gui.Gui;

/**
 * Callers can read the colour constants without running the private constructor or scanlines.
 */
final class EditorStyle {
   static final int BACKGROUND = -267514352;
   static final int PANEL = -15329766;
   static final int PANEL_ALT = -14737628;
   static final int BORDER = -10855834;
   static final int HEADING = -21965;
   static final int TEXT = -1514016;
   static final int SAND = -2567482;
   static final int MUTED = -6646644;
   static final int SELECTED = -13421764;
   static final int ITEM_HOVER = -14013903;
   /**
    * ACCENT has the same value as HEADING.
    */
   static final int ACCENT = -21965;

   private EditorStyle() {
   }

   /** Faint horizontal lines over the backdrop, one every 3 units. */
   static void scanlines(int w, int h) {
      for (int y = 0; y < h; y += 3) Gui.func_73734_a(0, y, w, y + 1, 0x14000000);
   }
}
