package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

final class SpecialAuras {
    /**
     * The client option for special auras (UchihaClient's configuration).
     */
    static boolean enabled;
    /** Colour of each special (codes 1-5): burn, drain, bind, heal, extra damage. */
    private static final int[] COLORS = { 0x2A0608, 0x4FA8FF, 0xFFD040, 0x60FF80, 0xFF4040 };

    static {
        enabled = true;
    }

    private SpecialAuras() {
    }
    /**
     * TAU is Math.PI * 2.0, about 6.2832, one full turn in radians.
     */
    private static final double TAU = Math.PI * 2.0;

    /**
     * Specials are the codes 1-5 of the tier-4 special types; active also needs the option on.
     */
    static boolean special(int chakra) {
        return chakra >= 1 && chakra <= COLORS.length;
    }

    static boolean active(int chakra) {
        return enabled && special(chakra);
    }

    static double radius(int chakra) {
        return 0.85 + 0.08 * (chakra - 1);
    }

    static double height(int chakra, double actual) {
        return actual * (chakra == 3 ? 0.9 : 1.15);
    }

    static void render(int chakra, float yaw, double radius, float style, boolean dimension, double now) {
        int rgb = COLORS[chakra - 1];
        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glRotatef(-yaw, 0F, 1F, 0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        ChakraEvolutionVfx.tint(rgb, 0.8F * style);
        bolts(radius, now * 1.3, style, chakra, (float) height(chakra, 1.8), dimension);
        ChakraEvolutionVfx.tint(rgb, 0.6F * style);
        motes(radius, now * 0.7, style, chakra, (float) height(chakra, 1.8), dimension);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    private static void bolts(double radius, double phase, double style, int now, float separation, boolean mangekyo) {
        int count = mangekyo ? 6 : 4;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        for (int i = 0; i < count; i++) {
            double a = i * TAU / count + Math.floor(phase * 4.0) * 0.7;
            GL11.glBegin(GL11.GL_LINE_STRIP);
            for (int k = 0; k <= 6; k++) {
                double jitter = Math.sin(k * 12.9898 + i * 78.233 + Math.floor(phase * 8.0)) * 0.18;
                double r = radius * (1.0 + jitter);
                GL11.glVertex3d(Math.cos(a + jitter) * r, k * separation / 6.0, Math.sin(a + jitter) * r);
            }
            GL11.glEnd();
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void motes(double radius, double phase, double style, int now, float separation, boolean mangekyo) {
        ChakraSprites.bind(ChakraSprites.VIOLET);
        for (int i = 0; i < (mangekyo ? 16 : 10); i++) {
            double rise = (phase * 0.5 + i * 0.37) % 1.0, a = phase + i * 2.399;
            ChakraSprites.card(Math.cos(a) * radius * 0.9, rise * separation, Math.sin(a) * radius * 0.9, 0, 1, 0, 1,
                    0.06 * (1.0 - rise), false);
        }
    }
}
