// Stand-in for LWJGL 2 OpenGL 1.1 (host): constants, and a 2D transform, colour, capability and
// scissor state so GUI drawing lands in the right place of the host frame; in the world pass the
// calls only record how many vertices were drawn (a display list adds the vertices it holds).
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public final class GL11 {
    public static final int GL_LINES = 1, GL_LINE_STRIP = 3, GL_TRIANGLES = 4, GL_TRIANGLE_STRIP = 5, GL_TRIANGLE_FAN = 6, GL_QUADS = 7, GL_QUAD_STRIP = 8, GL_POLYGON = 9;
    public static final int GL_ONE = 1, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_CULL_FACE = 2884, GL_LIGHTING = 2896, GL_ALPHA_TEST = 3008, GL_BLEND = 3042, GL_SCISSOR_TEST = 3089, GL_TEXTURE_2D = 3553, GL_CLIP_PLANE0 = 12288;
    public static final int GL_SMOOTH = 7425;
    public static final int GL_MODELVIEW = 5888, GL_PROJECTION = 5889;
    public static final int GL_ALL_ATTRIB_BITS = 1048575, GL_ENABLE_BIT = 8192, GL_CURRENT_BIT = 1, GL_COLOR_BUFFER_BIT = 16384, GL_DEPTH_BUFFER_BIT = 256;
    public static final int GL_COMPILE = 4864;

    /** Host: true while the world is drawn (3D calls are only counted then). */
    public static boolean worldPass;
    /** Host: vertices drawn in the world pass of the current frame. */
    public static int worldVertices;

    private static double[] matrix = identity();
    private static final ArrayDeque<double[]> STACK = new ArrayDeque<double[]>();
    private static final ArrayDeque<double[]> PROJECTION_STACK = new ArrayDeque<double[]>();
    private static int matrixMode = GL_MODELVIEW;
    private static float[] color = { 1, 1, 1, 1 };
    private static final Set<Integer> ENABLED = new HashSet<Integer>();
    private static final ArrayDeque<Object[]> ATTRIBS = new ArrayDeque<Object[]>();
    private static int[] scissor = { 0, 0, 0, 0 };
    private static int beginMode = -1, beginCount;
    private static final java.util.List<double[]> BEGIN = new java.util.ArrayList<double[]>();
    /** Display lists: the vertices each one holds, and the one being compiled (0 for none). */
    private static final java.util.Map<Integer, Integer> LISTS = new java.util.HashMap<Integer, Integer>();
    private static int compiling;

    private GL11() {}

    private static double[] identity() { return new double[] { 1, 0, 0, 1, 0, 0 }; }

    /** Host: a new frame starts with GUI coordinates scaled by the given factor. */
    public static void beginFrame(double scale) {
        matrix = new double[] { scale, 0, 0, scale, 0, 0 };
        STACK.clear();
        PROJECTION_STACK.clear();
        ATTRIBS.clear();
        color = new float[] { 1, 1, 1, 1 };
        ENABLED.clear();
        ENABLED.add(GL_TEXTURE_2D);
        worldVertices = 0;
        worldPass = false;
    }

    /** Host: the current transform of GUI coordinates into frame pixels {a, b, c, d, tx, ty}. */
    public static double[] transform() { return matrix.clone(); }

    public static float[] color() { return color.clone(); }

    /** Host: the scissor box in window pixels (origin bottom left), or null when the test is off. */
    public static int[] scissorBox() { return ENABLED.contains(GL_SCISSOR_TEST) ? scissor.clone() : null; }

    private static void multiply(double a, double b, double c, double d, double tx, double ty) {
        if (matrixMode != GL_MODELVIEW) return;
        double[] m = matrix;
        matrix = new double[] { m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d, m[1] * c + m[3] * d,
                m[0] * tx + m[2] * ty + m[4], m[1] * tx + m[3] * ty + m[5] };
    }

    public static void glMatrixMode(int mode) { matrixMode = mode; }

    public static void glPushMatrix() { (matrixMode == GL_MODELVIEW ? STACK : PROJECTION_STACK).push(matrix.clone()); }

    public static void glPopMatrix() {
        if (matrixMode == GL_MODELVIEW) { if (!STACK.isEmpty()) matrix = STACK.pop(); }
        else if (!PROJECTION_STACK.isEmpty()) PROJECTION_STACK.pop();
    }

    public static void glLoadIdentity() { if (matrixMode == GL_MODELVIEW) matrix = identity(); }

    public static void glTranslatef(float x, float y, float z) { multiply(1, 0, 0, 1, x, y); }

    public static void glTranslated(double x, double y, double z) { multiply(1, 0, 0, 1, x, y); }

    public static void glScalef(float x, float y, float z) { multiply(x, 0, 0, y, 0, 0); }

    /** Only turns about the screen axis change the 2D transform. */
    public static void glRotatef(float angle, float x, float y, float z) {
        if (x != 0 || y != 0 || z == 0) return;
        double r = Math.toRadians(angle) * Math.signum(z), cos = Math.cos(r), sin = Math.sin(r);
        multiply(cos, sin, -sin, cos, 0, 0);
    }

    public static void glRotated(double angle, double x, double y, double z) { glRotatef((float) angle, (float) x, (float) y, (float) z); }

    public static void glColor4f(float r, float g, float b, float a) { color = new float[] { r, g, b, a }; }

    public static void glColor4d(double r, double g, double b, double a) { glColor4f((float) r, (float) g, (float) b, (float) a); }

    public static void glEnable(int cap) { ENABLED.add(cap); }

    public static void glDisable(int cap) { ENABLED.remove(cap); }

    public static boolean glIsEnabled(int cap) { return ENABLED.contains(cap); }

    public static void glScissor(int x, int y, int w, int h) { scissor = new int[] { x, y, w, h }; }

    public static void glPushAttrib(int mask) { ATTRIBS.push(new Object[] { new HashSet<Integer>(ENABLED), color.clone() }); }

    @SuppressWarnings("unchecked")
    public static void glPopAttrib() {
        if (ATTRIBS.isEmpty()) return;
        Object[] saved = ATTRIBS.pop();
        ENABLED.clear();
        ENABLED.addAll((Set<Integer>) saved[0]);
        color = (float[]) saved[1];
    }

    public static void glClipPlane(int plane, java.nio.DoubleBuffer equation) {}

    public static void glBlendFunc(int src, int dst) {}

    public static void glDepthMask(boolean flag) {}

    public static void glShadeModel(int mode) {}

    public static void glNormal3f(float x, float y, float z) {}

    public static void glTexCoord2d(double u, double v) {}

    public static void glTexCoord2f(float u, float v) {}

    public static void glBegin(int mode) { beginMode = mode; beginCount = 0; BEGIN.clear(); }

    public static void glVertex3d(double x, double y, double z) {
        beginCount++;
        if (!worldPass) BEGIN.add(new double[] { x, y });
    }

    public static int glGenLists(int range) { int list = LISTS.size() + 1; for (int i = 0; i < range; i++) LISTS.put(list + i, 0); return list; }

    public static void glNewList(int list, int mode) { compiling = list; LISTS.put(list, 0); }

    public static void glEndList() { compiling = 0; }

    public static void glCallList(int list) { if (worldPass && LISTS.containsKey(list)) worldVertices += LISTS.get(list); }

    public static void glEnd() {
        if (compiling != 0) LISTS.put(compiling, LISTS.get(compiling) + beginCount);
        else if (worldPass) worldVertices += beginCount;
        else if (beginMode == GL_QUADS) {
            int argb = argb(color[0], color[1], color[2], color[3]);
            for (int i = 0; i + 3 < BEGIN.size(); i += 4) host.Frame.fillQuad(BEGIN.subList(i, i + 4), argb);
        }
        beginMode = -1;
        BEGIN.clear();
    }

    /** Host: colour components to a packed ARGB value. */
    public static int argb(float r, float g, float b, float a) {
        return clamp(a) << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) { return Math.max(0, Math.min(255, Math.round(v * 255))); }
}
