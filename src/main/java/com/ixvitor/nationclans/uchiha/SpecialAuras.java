/*
 * Draws the ring of lightning and rising motes around a player whose special code is 1 to 5.
 * active combines the client option with the code check, and radius and height give the aura's
 * size. render saves the matrix and all attributes, turns to face the yaw and sets additive
 * blending. It then draws bolts and motes in the special's colour, first at 0.8 * alpha and then
 * at 0.6 * alpha, and restores everything.
 */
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
        // Special auras start enabled until the client configuration changes this.
        enabled = true;
    }

    private SpecialAuras() {
    }
    /** One full turn in radians. */
    private static final double TAU = Math.PI * 2.0;

    /**
     * Specials are the codes 1-5 of the tier-4 special types; active also needs the option on.
     */
    static boolean special(int special) {
        // Accepts exactly the codes that have a colour, so 0 and 6 are rejected.
        return special >= 1 && special <= COLORS.length;
    }

    static boolean active(int special) {
        return enabled && special(special);
    }

    static double radius(int special) {
        // The radius grows 0.08 per code: special 1 gives 0.85 and special 5 gives 1.17.
        return 0.85 + 0.08 * (special - 1);
    }

    static double height(int special, double actual) {
        // Bind (3) is drawn lower than the others; with actual = 1.8, special 3 gives 1.62 and the
        // rest give 2.07.
        return actual * (special == 3 ? 0.9 : 1.15);
    }

    static void render(int special, float yaw, double radius, float alpha, boolean awakened, double now) {
        // The caller must pass a code from 1 to 5, because any other value indexes past COLORS.
        int rgb = COLORS[special - 1];
        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glRotatef(-yaw, 0F, 1F, 0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        ChakraEvolutionVfx.tint(rgb, 0.8F * alpha);
        // Bolts run 1.3 times faster than real time and motes 0.7 times, so the two layers drift
        // apart.
        bolts(radius, now * 1.3, alpha, special, (float) height(special, 1.8), awakened);
        ChakraEvolutionVfx.tint(rgb, 0.6F * alpha);
        motes(radius, now * 0.7, alpha, special, (float) height(special, 1.8), awakened);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    private static void bolts(double radius, double phase, double alpha, int special, float height, boolean awakened) {
        int count = awakened ? 6 : 4;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        for (int i = 0; i < count; i++) {
            // The bolts' starting angle jumps by 0.7 rad each quarter unit of phase instead of
            // turning smoothly.
            double a = i * TAU / count + Math.floor(phase * 4.0) * 0.7;
            GL11.glBegin(GL11.GL_LINE_STRIP);
            for (int k = 0; k <= 6; k++) {
                // A sine hash of the vertex, bolt and eighth-step of phase gives a jitter of up to
                // ±18 %. This bends both the radius and the angle, and it holds steady between
                // steps.
                double jitter = Math.sin(k * 12.9898 + i * 78.233 + Math.floor(phase * 8.0)) * 0.18;
                double r = radius * (1.0 + jitter);
                GL11.glVertex3d(Math.cos(a + jitter) * r, k * height / 6.0, Math.sin(a + jitter) * r);
            }
            GL11.glEnd();
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void motes(double radius, double phase, double alpha, int special, float height, boolean awakened) {
        ChakraSprites.bind(ChakraSprites.VIOLET);
        for (int i = 0; i < (awakened ? 16 : 10); i++) {
            // Each mote climbs from the base to the top and wraps, spread by 0.37 per index in
            // height. A 2.399 rad (about 137°) angle step keeps the motes from lining up, and each
            // one shrinks to nothing as it reaches the top.
            double rise = (phase * 0.5 + i * 0.37) % 1.0, a = phase + i * 2.399;
            ChakraSprites.card(Math.cos(a) * radius * 0.9, rise * height, Math.sin(a) * radius * 0.9, 0, 1, 0, 1,
                    0.06 * (1.0 - rise), false);
        }
    }
}
