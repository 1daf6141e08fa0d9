// Stand-in for Minecraft 1.7.10 (host): the font, 6 units a character; § codes take
// no room. Drawing goes into the host frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            width += 6;
        }
        return width;
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        host.Frame.text(text, x, y, color, shadow);
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) { return func_85187_a(text, x, y, color, true); }

    public String func_78269_a(String text, int width) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (func_78256_a(b.toString() + text.charAt(i)) > width) break;
            b.append(text.charAt(i));
        }
        return b.toString();
    }

    /** Wraps text at spaces to lines no wider than width. */
    public List func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (String para : text.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                // A word wider than width stays whole on its own line here; vanilla breaks it
                // mid-word and carries § formatting onto the next line.
                if (!line.isEmpty() && func_78256_a(next) > width) {
                    lines.add(line);
                    line = word;
                } else line = next;
            }
            lines.add(line);
        }
        return lines;
    }
}
