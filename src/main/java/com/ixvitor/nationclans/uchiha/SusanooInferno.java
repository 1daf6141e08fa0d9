package com.ixvitor.nationclans.uchiha;


import org.lwjgl.opengl.GL11;

/** The violet flames that wrap the Susanoo, sized by its form, and the embers rising from them. */
final class SusanooInferno {
    /** One full turn in radians. */
    private static final double TAU = Math.PI * 2.0;
    /** How many times the flame texture repeats round the figure. */
    private static final int PANELS = 4;
    /**
     * FIRE: the flame texture.
     */
    static net.minecraft.util.ResourceLocation FIRE;

    static {
        FIRE = new net.minecraft.util.ResourceLocation("nationclans", "textures/fx/susanoo-fire.png");
    }

    private SusanooInferno() {
    }

    /**
     * layers, embers, segments, rows and vertices: the detail, lower when the flag is set (the
     * flames alone around their own player).
     */
    static int layers(boolean lowDetail) {
        return lowDetail ? 1 : 2;
    }

    static int embers(boolean lowDetail) {
        return lowDetail ? 6 : 14;
    }

    static int segments(boolean lowDetail) {
        return lowDetail ? 12 : 20;
    }

    static int rows(boolean lowDetail) {
        return lowDetail ? 4 : 7;
    }

    static int vertices(boolean lowDetail) {
        return layers(lowDetail) * segments(lowDetail) * rows(lowDetail) * 4;
    }

    static double rigHeight(SusanooForm form) {
        return form.height;
    }

    static double width(SusanooForm form, double scale) {
        return form.height * 0.42 * scale;
    }

    static double depth(SusanooForm form, double scale) {
        return width(form, scale) * 0.75;
    }

    static double backOffset(SusanooForm form, double scale) {
        // the flames sit a little behind the player, as the figure does
        return -0.12 * depth(form, scale);
    }

    static double clearance(int form) {
        // how far the flames float above the ground, by form ordinal
        return 0.05 + 0.04 * form;
    }

    static float frontTransmission(double rotationY, double depth, double height) {
        // the side facing the camera (rotationY 0) lets the player show through, more on a deep,
        // short shell
        return (float) (1.0 - 0.6 * Math.max(0.0, Math.cos(rotationY)) * depth / (depth + height * 0.2));
    }

    /**
     * yaw: the camera's angle on the figure (radians); growth: how far the flames have grown
     * (0..1); alpha: opacity; lowDetail: lower detail; now: seconds.
     */
    static void draw(float yaw, float growth, float alpha, boolean lowDetail, double now,
                     SusanooForm form) {
        if (alpha <= 0F) return;
        double h = rigHeight(form) * growth, w = width(form, 1), d = depth(form, 1), back = backOffset(form, 1), lift = clearance(form.ordinal());
        int segments = segments(lowDetail), rows = rows(lowDetail);
        UchihaCombatMesh.begin(true);
        ChakraSprites.bind(FIRE);
        GL11.glBegin(GL11.GL_QUADS);
        for (int l = 0; l < layers(lowDetail); l++)
            for (int r = 0; r < rows; r++)
                for (int i = 0; i < segments; i++)
                    for (int corner = 0; corner < 4; corner++) {
                        int column = i + (corner == 1 || corner == 2 ? 1 : 0), row = r + (corner >= 2 ? 1 : 0);
                        double rise = (double) row / rows, a = column * TAU / segments;
                        double sway = (1 - rise * 0.45 + 0.07 * Math.sin(a * 3 + now * 4 + l) * rise) * (1 + l * 0.12);
                        vertex(form, row, l, Math.cos(a) * w * sway, lift + rise * h, back + Math.sin(a) * d * sway,
                            (double) column / segments * PANELS, rise * 0.5 - now * 0.3, 0.55, 0.3, 1.0,
                            (float) (1 - rise), alpha * (1F - (float) rise) * frontTransmission(a - yaw, d, h));
                    }
        GL11.glEnd();
        drawEmbers(form, h, growth, (float) now);
        GL11.glPopAttrib();
    }

    private static void vertex(SusanooForm form, int row, int layer, double x, double y, double z,
                               double u, double v, double r, double g, double b, float lava,
                               float frontMask) {
        // form: a perfect Susanoo burns bluer; row: the lowest is fainter; layer: the outer one
        // fainter; lava: heat, whitening the colour low down; frontMask: alpha
        double blue = form == SusanooForm.PERFECT ? 0.25 : 0;
        GL11.glColor4d(r + (1 - r) * lava * 0.35 - blue, g + (1 - g) * lava * 0.25, b, frontMask * (layer == 0 ? 1 : 0.5) * (row == 0 ? 0.6 : 1));
        GL11.glTexCoord2d(u, v);
        GL11.glVertex3d(x, y, z);
    }

    /**
     * Sparks rising through the flames up to height; strength: their opacity.
     */
    private static void drawEmbers(SusanooForm form, double height, double strength, float now) {
        int n = embers(form == SusanooForm.RIBS);
        double w = width(form, 1);
        GL11.glColor4d(1.0, 0.7, 1.0, 0.8 * strength);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < n; i++) {
            double a = i * 2.4, rise = (now * 0.5 + i * 0.37) % 1.0, x = Math.cos(a) * w * (1 - rise * 0.5), z = Math.sin(a) * w * 0.75 * (1 - rise * 0.5);
            double y = rise * height, s = 0.05 * (1 - rise);
            GL11.glVertex3d(x - s, y, z);
            GL11.glVertex3d(x, y - s, z);
            GL11.glVertex3d(x + s, y, z);
            GL11.glVertex3d(x, y + s, z);
        }
        GL11.glEnd();
    }
}
