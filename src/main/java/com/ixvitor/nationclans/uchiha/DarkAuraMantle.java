package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/**
 * Layered dark-flame sheath: textured rings drawn additively, animated with an
 * 8-frame flame strip at different offsets and drift speeds per layer.
 */
final class DarkAuraMantle {
    private DarkAuraMantle() {
    }

    static int frame(double time, int offset) {
        // The flame strip frame at time, offset frames on: 0..7 even for negative time or offset.
        return (int) Math.floorMod((long) Math.floor(time * 14.0) + offset, 8L);
    }


    /** Radius multiplier along the height: flared base, gentle bulge, tapered top. */
    static double profile(double height) {
        // The three pieces meet without jumps. The base reaches 0.82+0.08*1.5=0.94 at h=0.08, the
        // bulge returns to 0.94 at 0.08 and 0.62, and it peaks at 1.0 at h=0.35.
        if (height < 0.08) {
            return 0.82 + height * 1.5;
        }
        if (height < 0.62) {
            return 0.94 + 0.06 * Math.sin((height - 0.08) / 0.54 * Math.PI);
        }
        // The taper runs from 0 at h=0.62 to 1 at h=1, so the top radius is 0.94*0.4=0.376.
        double taper = (height - 0.62) / 0.38;
        return 0.94 * (1.0 - taper * taper * 0.6);
    }


    /** Brightness by azimuth, strongest where the azimuth lines up with the view angle (or its opposite). */
    static double rim(double azimuth, double viewAngle, double power) {
        // Because of abs(sin), the brightness spans 1.0 when aligned or opposite down to 0.015
        // when perpendicular. A higher power narrows the bright band.
        return 0.015 + 0.985 * Math.pow(1.0 - Math.abs(Math.sin(azimuth - viewAngle)), power * 1.3);
    }

    /** Draws the glow, outer and core flame layers; the extra outer layer is skipped in low detail. */
    static void render(int style, double baseRadius, double length, double time,
            float alpha, boolean lowDetail, double viewAngle) {
        // Layers this faint are skipped, so no GL state is pushed or changed for them.
        if (alpha <= 0.003F) {
            return;
        }
        // Any style other than 1 or 2 falls back to the third colour pair.
        int rgb = style == 1 ? 0xB46AFF : style == 2 ? 0x37DFFF : 0xFFA51F;
        int hot = style == 1 ? 0xD4A1FF : style == 2 ? 0x91F5FF : 0xFFD575;
        // Blend, cull, lighting, alpha test, depth mask and shade model are restored afterwards.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        try {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_LIGHTING);
            // Alpha test is off so that the very faint rim and fade fragments are blended in
            // rather than discarded.
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            // Depth writes are off so that the overlapping translucent layers do not hide one
            // another. Additive blending makes the draw order irrelevant.
            GL11.glDepthMask(false);
            GL11.glShadeModel(GL11.GL_SMOOTH);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            // The pulse stays within 1 ± 0.08 (0.92 to 1.08) and is applied only to the main outer
            // layer's radius.
            double pulse = 1.0 + 0.055 * Math.sin(time * 1.17) + 0.025 * Math.sin(time * 2.41 + style);
            bind("dark-flame-glow");
            sheath(baseRadius * 1.23, length * 1.05, time, frame(time, 5), 0.13, 0.05, rgb, alpha * 0.09F,
                    lowDetail, viewAngle, 0.4);
            bind("dark-flame-outer");
            sheath(baseRadius * pulse, length, time, frame(time, 0), 0.0, 0.07, rgb, alpha * 0.63F,
                    lowDetail, viewAngle, 1.3);
            sheath(baseRadius * 0.88, length * 0.96, time + 0.91, frame(time, 3), 0.37, -0.05, rgb, alpha * 0.4F,
                    lowDetail, viewAngle, 1.3);
            bind("dark-flame-core");
            sheath(baseRadius * 0.72, length * 0.91, time + 2.3, frame(time, 3), 0.21, 0.04, hot, alpha * 0.24F,
                    lowDetail, viewAngle, 1.6);
            // This fifth layer, the widest flame layer (the glow is wider still), is drawn only in
            // full detail.
            if (!lowDetail) {
                bind("dark-flame-outer");
                sheath(baseRadius * 1.1, length * 1.12, time + 4.7, frame(time, 6), 0.57, -0.035, rgb, alpha * 0.28F,
                        false, viewAngle, 1.8);
            }
        } finally {
            GL11.glPopAttrib();
        }
    }
    private static void bind(String path) { ChakraSprites.bind(NarutoVisuals.texture(path)); }

    private static void sheath(double baseRadius, double length, double time,
            int frameIndex, double uOffset,
            double scroll, int rgb, float alpha, boolean lowDetail,
            double viewAngle, double rimPower) {
        // Each call emits segments*rings*4 vertices: 36*12*4=1728 in full detail, or 20*7*4=560 in
        // low detail.
        int segments = lowDetail ? 20 : 36;
        int rings = lowDetail ? 7 : 12;
        // The flame strip holds 8 frames stacked vertically, each 1/8 = 0.125 of the texture
        // height.
        double frameV = frameIndex / 8.0;
        double frameHeight = 0.125;
        GL11.glBegin(GL11.GL_QUADS);
        for (int segment = 0; segment < segments; segment++) {
            for (int ring = 0; ring < rings; ring++) {
                for (int corner = 0; corner < 4; corner++) {
                    // quad corners in order: (s, r), (s+1, r), (s+1, r+1), (s, r+1)
                    int column = segment + (corner == 1 || corner == 2 ? 1 : 0);
                    int row = ring + (corner >= 2 ? 1 : 0);
                    double h = (double) row / rings;
                    double azimuth = column * Math.PI * 2.0 / segments;
                    // The bend and the sway below scale with h*h, so the base ring stays still and
                    // the motion grows toward the top.
                    double bend = (0.045 * Math.sin(azimuth * 3.0 - time * 0.73)
                            + 0.026 * Math.sin(azimuth * 7.0 + time * 1.19)) * h * h;
                    double radius = baseRadius * (profile(h) + bend);
                    double swayX = 0.09 * Math.sin(time * 0.67 + h * 4.0) * h * h;
                    double swayZ = 0.075 * Math.sin(time * 0.91 - h * 5.0) * h * h;
                    double edge = rim(azimuth, viewAngle, rimPower);
                    // Opacity ramps in over the bottom 10% of the height and out over the top 6%,
                    // so both open edges of the sheath fade to zero.
                    double fadeIn = Math.min(1.0, h / 0.1);
                    double fadeOut = h > 0.94 ? (1.0 - h) / 0.06 : 1.0;
                    float opacity = (float) (alpha * edge * fadeIn * Math.max(0.0, fadeOut));
                    // This vertex's colour at its own opacity.
                    ChakraEvolutionVfx.tint(rgb, opacity);
                    // U wraps the texture twice around the circumference. V is inset by 0.0005 and
                    // scaled by 0.995, so it stays within frameV+0.0005 to frameV+0.124875 and
                    // never samples the neighbouring frame.
                    GL11.glTexCoord2d((double) column / segments * 2.0 + uOffset + time * scroll,
                            frameV + (1.0 - h) * frameHeight * 0.995 + 0.0005);
                    // The sheath starts 0.06 below the origin and rises to length-0.06.
                    GL11.glVertex3d(Math.cos(azimuth) * radius + swayX, -0.06 + h * length,
                            Math.sin(azimuth) * radius + swayZ);
                }
            }
        }
        GL11.glEnd();
    }
}
