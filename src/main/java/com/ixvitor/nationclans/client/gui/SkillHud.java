/*
 * Static drawing helpers for the HUD: ability slots with a cooldown shade, a centred action-bar
 * line and a double-size skill title. The action bar and the title fade by changing the alpha byte
 * of their colour, which fadingText draws with blending on. Times are passed as elapsed against a
 * total or life in ms, and titleOpacity turns them into 0 to 1.
 */
package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.opengl.GL11;

/**
 * Static-only helper: the ability slots, the action bar and the skill title. Times are in ms.
 */
public final class SkillHud extends Gui {
    /**
     * No instances; every member is static.
     */
    private SkillHud() {}

    public static void slot(Minecraft client, int x, int y, int size, int slotNumber, String code,
            boolean premium, boolean selected, long left, long total, float selectedTransition) {
        FontRenderer font = client.field_71466_p;
        // The glow's alpha is the transition times 0x90: 1.0 gives 0x90 and 0.5 gives 0x48, over a
        // light gold colour.
        if (selectedTransition > 0) func_73734_a(x - 2, y - 2, x + size + 2, y + size + 2, (int) (selectedTransition * 0x90) << 24 | 0xFFD060);
        // A selected slot's edge wins over a premium slot's edge.
        int edge = selected ? 0xFFFFE080 : premium ? 0xFFB070FF : 0xFF505050;
        func_73734_a(x, y, x + size, y + 1, edge);
        func_73734_a(x, y + size - 1, x + size, y + size, edge);
        func_73734_a(x, y, x + 1, y + size, edge);
        func_73734_a(x + size - 1, y, x + size, y + size, edge);
        // The shade rises from the bottom in proportion to left/total, capped at the full slot:
        // size 20, left 1500 and total 3000 give 10 px. The seconds round up, so 1500 ms shows
        // "2".
        if (left > 0 && total > 0) {
            int h = (int) (size * Math.min(1D, (double) left / total));
            func_73734_a(x + 1, y + size - h, x + size - 1, y + size - 1, 0xA0000000);
            String sec = String.valueOf((left + 999) / 1000);
            font.func_78261_a(sec, x + (size - font.func_78256_a(sec)) / 2, y + (size - 8) / 2, 0xFFFF5555);
        } else if (code != null && !code.isEmpty()) {
            font.func_78261_a(code, x + (size - font.func_78256_a(code)) / 2, y + (size - 8) / 2, premium ? 0xFFD0A0FF : 0xFFFFFFFF);
        }
        // The slot number sits 9 px above the slot.
        font.func_78261_a(String.valueOf(slotNumber), x + 1, y - 9, selected ? 0xFFFFE080 : 0xFFAAAAAA);
    }

    public static void actionBar(Minecraft client, String text, int y, int color,
            long elapsed, long life) {
        // The width comes from the scaled resolution, so the centring uses GUI coordinates.
        int w = new ScaledResolution(client, client.field_71443_c, client.field_71440_d).func_78326_a();
        // No fade-in: the bar shows at once and fades over its last 500 ms.
        int a = Math.max(4, (int) (Math.max(0F, Math.min(1F, (life - elapsed) / 500F)) * 255));
        // Only the alpha byte is replaced. For example, 250 ms before life ends, alpha is 0.5 ×
        // 255 = 127, with a floor of 4.
        fadingText(client, text, (w - client.field_71466_p.func_78256_a(text)) / 2, y, a << 24 | color & 0xFFFFFF);
    }

    public static void title(Minecraft minecraft, String text, int centerX, int y,
            long elapsed, long total) {
        title(minecraft, text, centerX, y, elapsed, total, 0xFFFFFF);
    }

    /**
     * The title in the given colour, centred on centerX and drawn twice the size; the fade sets its alpha.
     */
    public static void title(Minecraft minecraft, String text, int centerX, int y,
            long elapsed, long total, int color) {
        // Alpha is floored at 4 rather than 0.
        int a = Math.max(4, (int) (titleOpacity(elapsed, total) * 255));
        GL11.glPushMatrix();
        // Translating first and then scaling by 2 makes the x offset of minus half the text width
        // centre the doubled text on centerX.
        GL11.glTranslatef(centerX, y, 0);
        GL11.glScalef(2F, 2F, 1F);
        fadingText(minecraft, text, -minecraft.field_71466_p.func_78256_a(text) / 2, 0, a << 24 | color & 0xFFFFFF);
        // The pop undoes the translate and scale for whatever is drawn next.
        GL11.glPopMatrix();
    }

    /** 0 outside 0..total; fades in over 250 ms and out over the last 500 ms. */
    public static float titleOpacity(long elapsed, long total) {
        // With total 3000, elapsed 100 gives 0.4, elapsed 1000 gives 1, and elapsed 2750 gives
        // 0.5.
        if (elapsed < 0 || elapsed >= total) return 0;
        return Math.min(1F, Math.min(elapsed / 250F, (total - elapsed) / 500F));
    }

    /** The colour's alpha is the text's opacity. */
    public static void fadingText(Minecraft minecraft, String text, int x, int y, int color) {
        // Blending makes the alpha byte take effect. It is turned off afterwards, so later drawing
        // is unaffected.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        minecraft.field_71466_p.func_78261_a(text, x, y, color);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
