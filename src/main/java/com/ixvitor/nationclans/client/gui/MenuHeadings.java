/*
 * Draws the heading of a view, either cut from a texture or as scaled gold text. The texture is
 * read once on the first draw: each maximal run of rows containing gold pixels becomes a band, and
 * its bounds are the leftmost and rightmost gold pixels in those rows. A draw then scales the band
 * for the requested index into the box and maps it with normalised texture coordinates.
 */
package com.ixvitor.nationclans.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The view headings, indexed like GuiClans' views: heading i is the i-th band of gold pixels in
 * TEXTURE, top to bottom; without that band (blank or missing file) LABELS[i] is drawn as gold text.
 */
public final class MenuHeadings {
    public static ResourceLocation TEXTURE;
    public static String[] LABELS;
    /**
     * Band bounds as {left, top, right, bottom} in texture pixels, with right and bottom
     * exclusive; null until load runs.
     */
    private static int[][] bounds;
    private static int textureWidth, textureHeight;

    static {
        TEXTURE = new ResourceLocation("nationclans", "textures/gui/menu/headings.png");
        LABELS = new String[] { "CLAS", "PERFIL", "HABILIDADES", "CONFIGURACOES", "EVOLUCAO", "RANKING", "ESTATISTICAS", "MISSOES", "ADMIN" };
    }

    private MenuHeadings() {
    }

    /** Finds the bands once; an unreadable or missing file leaves none. */
    private static void load() {
        List<int[]> found = new ArrayList<int[]>();
        try {
            // Read from the class path under /assets, because finding the bands needs the pixel
            // data.
            InputStream in = MenuHeadings.class.getResourceAsStream("/assets/" + TEXTURE.func_110624_b() + "/" + TEXTURE.func_110623_a());
            BufferedImage img = in == null ? null : ImageIO.read(in);
            if (in != null) in.close();
            if (img != null) {
                textureWidth = img.getWidth();
                textureHeight = img.getHeight();
                int[] band = null;
                for (int y = 0; y < textureHeight; y++) {
                    int x0 = -1, x1 = -1;
                    for (int x = 0; x < textureWidth; x++) if (gold(img.getRGB(x, y))) { if (x0 < 0) x0 = x; x1 = x; }
                    // A row without gold ends the current band; the next gold row starts a new
                    // one.
                    if (x0 < 0) { band = null; continue; }
                    if (band == null) found.add(band = new int[] { x0, y, x1 + 1, y + 1 });
                    // The band widens to the extremes of every row it covers and extends its
                    // bottom.
                    band[0] = Math.min(band[0], x0); band[2] = Math.max(band[2], x1 + 1); band[3] = y + 1;
                }
            }
        } catch (IOException e) {
            found.clear();
        }
        bounds = found.toArray(new int[0][]);
    }

    private static boolean gold(int argb) {
        int a = argb >>> 24, r = argb >> 16 & 255, g = argb >> 8 & 255, b = argb & 255;
        // Mostly opaque, strong red, red at least as high as green, and blue more than 40 below
        // green.
        return a > 127 && r > 150 && g > 90 && r >= g && b + 40 < g;
    }

    /** Heading index fitted in the box, left-aligned and centred vertically. */
    public static void draw(int x, int y, int w, int h, int index) {
        if (bounds == null) load();
        if (index < 0 || index >= LABELS.length) return;
        if (index >= bounds.length) {
            FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
            // The scale is the smaller of height over the font height of 8 and width over the
            // label's width.
            float s = Math.min(h / 8F, (float) w / fr.func_78256_a(LABELS[index]));
            GL11.glPushMatrix();
            GL11.glTranslatef(x, y + (h - 8 * s) / 2, 0);
            GL11.glScalef(s, s, 1);
            fr.func_78261_a(LABELS[index], 0, 0, 0xFFFFAF17);
            GL11.glPopMatrix();
            return;
        }
        int[] b = bounds[index];
        // One scale fits both sides: a 200x20 band in a box 100 wide and 12 high gives min(0.6,
        // 0.5) = 0.5, drawn 100x10 and moved down by 1.
        float s = Math.min((float) h / (b[3] - b[1]), (float) w / (b[2] - b[0]));
        int dw = (int) ((b[2] - b[0]) * s), dh = (int) ((b[3] - b[1]) * s);
        y += (h - dh) / 2;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        // Bounds divided by the texture size give the UV range.
        double u0 = (double) b[0] / textureWidth, u1 = (double) b[2] / textureWidth, v0 = (double) b[1] / textureHeight, v1 = (double) b[3] / textureHeight;
        Tessellator t = Tessellator.field_78398_a; t.func_78382_b();
        t.func_78374_a(x, y + dh, 0, u0, v1); t.func_78374_a(x + dw, y + dh, 0, u1, v1);
        t.func_78374_a(x + dw, y, 0, u1, v0); t.func_78374_a(x, y, 0, u0, v0);
        t.func_78381_a();
    }
}
