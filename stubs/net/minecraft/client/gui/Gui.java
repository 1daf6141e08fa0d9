// Stand-in for Minecraft 1.7.10 (host): GUI drawing helpers, drawn into the host frame.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** A filled rectangle; the colour is ARGB. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        if (left < right) { int t = left; left = right; right = t; }
        if (top < bottom) { int t = top; top = bottom; bottom = t; }
        float[] gl = GL11.color();
        Tessellator t = Tessellator.field_78398_a;
        boolean tex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        t.func_78382_b();
        t.func_78384_a(color & 0xFFFFFF, color >>> 24);
        t.func_78377_a(left, bottom, 0);
        t.func_78377_a(right, bottom, 0);
        t.func_78377_a(right, top, 0);
        t.func_78377_a(left, top, 0);
        t.func_78381_a();
        // Texture state and colour return to their earlier values here; vanilla re-enables
        // textures whatever they were, leaves the rectangle colour set, and blends.
        if (tex) GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(gl[0], gl[1], gl[2], gl[3]);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    /** Part of the bound texture of size texWidth x texHeight. */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float texWidth, float texHeight) {
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y + height, 0, u / texWidth, (v + height) / texHeight);
        t.func_78374_a(x + width, y + height, 0, (u + width) / texWidth, (v + height) / texHeight);
        t.func_78374_a(x + width, y, 0, (u + width) / texWidth, v / texHeight);
        t.func_78374_a(x, y, 0, u / texWidth, v / texHeight);
        t.func_78381_a();
    }
}
