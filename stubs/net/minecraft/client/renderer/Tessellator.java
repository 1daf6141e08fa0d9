// Stand-in for Minecraft 1.7.10 (host): collects vertices; in the GUI pass quads and triangles are
// drawn into the host frame (textured ones from the bound texture), in the world pass only counted.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();
    private int mode;
    private boolean drawing, hasColor, hasTexture;
    private int color;
    private double u, v;

    public void func_78382_b() { func_78371_b(GL11.GL_QUADS); }

    public void func_78371_b(int drawMode) {
        if (drawing) throw new IllegalStateException("Already tesselating!");
        drawing = true;
        mode = drawMode;
        vertices.clear();
        hasColor = hasTexture = false;
    }

    public void func_78369_a(float r, float g, float b, float a) { hasColor = true; color = GL11.argb(r, g, b, a); }

    public void func_78370_a(int r, int g, int b, int a) { func_78369_a(r / 255F, g / 255F, b / 255F, a / 255F); }

    public void func_78384_a(int rgb, int alpha) { func_78370_a(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, alpha); }

    public void func_78385_a(double tu, double tv) { hasTexture = true; u = tu; v = tv; }

    public void func_78374_a(double x, double y, double z, double tu, double tv) {
        func_78385_a(tu, tv);
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) {
        int c = hasColor ? color : GL11.argb(GL11.color()[0], GL11.color()[1], GL11.color()[2], GL11.color()[3]);
        vertices.add(new double[] { x, y, u, v, c });
    }

    public int func_78381_a() {
        if (!drawing) throw new IllegalStateException("Not tesselating!");
        drawing = false;
        int n = vertices.size();
        if (GL11.worldPass) {
            GL11.worldVertices += n;
            return n;
        }
        boolean textured = hasTexture && GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        if (mode == GL11.GL_QUADS) {
            for (int i = 0; i + 3 < n; i += 4) shape(vertices.subList(i, i + 4), textured);
        } else if (mode == GL11.GL_TRIANGLES) {
            // Triangles and all later modes are filled in colour only, with no texture, whereas
            // under Minecraft GL textures any mode whose vertices carry texture coordinates.
            for (int i = 0; i + 2 < n; i += 3) shape(vertices.subList(i, i + 3), false);
        } else if ((mode == GL11.GL_TRIANGLE_FAN || mode == GL11.GL_POLYGON) && n >= 3) {
            shape(vertices, false);
        } else if (mode == GL11.GL_TRIANGLE_STRIP || mode == GL11.GL_QUAD_STRIP) {
            for (int i = 0; i + 2 < n; i++) shape(vertices.subList(i, i + 3), false);
        }
        return n;
    }

    private static void shape(List<double[]> corners, boolean textured) {
        // Gives the whole shape the first corner's colour, whereas Minecraft passes each vertex's
        // own colour to GL.
        int c = (int) corners.get(0)[4];
        if (textured) host.Frame.texturedQuad(corners, TextureManager.bound(), c);
        else host.Frame.fillQuad(corners, c);
    }
}
