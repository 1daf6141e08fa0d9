package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.gui.Gui;

/**
 * The config editor's ARGB colours and its backdrop scanlines.
 */
final class EditorStyle {
   static final int BACKGROUND = 0xF00E0E10;
   static final int PANEL = 0xFF16161A;
   static final int PANEL_ALT = 0xFF1F1F24;
   static final int BORDER = 0xFF5A5A66;
   static final int HEADING = 0xFFFFAA33;
   static final int TEXT = 0xFFE8E5E0;
   static final int SAND = 0xFFD8D2C6;
   static final int MUTED = 0xFF9A948C;
   static final int SELECTED = 0xFF33333C;
   static final int ITEM_HOVER = 0xFF2A2A31;
   /**
    * ACCENT has the same value as HEADING.
    */
   static final int ACCENT = 0xFFFFAA33;

   private EditorStyle() {
   }

   /** Faint horizontal lines over the backdrop, one every 3 units. */
   static void scanlines(int w, int h) {
      for (int y = 0; y < h; y += 3) Gui.func_73734_a(0, y, w, y + 1, 0x14000000);
   }
}
