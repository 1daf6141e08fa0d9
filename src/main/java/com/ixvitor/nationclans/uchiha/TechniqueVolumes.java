/*
 * Draws the technique figures in the world around a point given relative to the camera. Each
 * public entry point checks for nothing to draw, moves to its point with at, sets a colour with
 * tint, draws one or more GL_QUADS figures and pops the matrix with end. prepare pushes the GL
 * attributes through UchihaCombatMesh.begin(true), which gives additive blending with no depth
 * writes, and the entry point pops them; cast and dodge do this only when world is set, while
 * impact, illusion and fireTrail always do. figure chooses a primitive by the style's shape, and
 * hoop relies on lastColor to fade each of its rings in the colour already chosen.
 */
package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/**
 * The world figures of the techniques: a cast around its caster, an impact at its target, the dodge
 * afterimage, the genjutsu illusion and the fire trail. Coordinates are relative to the camera.
 */
final class TechniqueVolumes
{
    private TechniqueVolumes() {
    }

    /** The colour last set by tint, for figures that fade it ring by ring. */
    private static int lastColor;

    /**
     * The early return comes before prepare, so the world flag's push and pop stay paired.
     */
    static void cast(int kind, float width, float alpha, float age, double x,
                                double y, double z, boolean world, boolean targeted) {
        // world: set the world-pass GL state here; targeted: the cast came with a target (fine motes)
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        if (style == null || alpha <= 0F) return;
        if (world) prepare();
        at(x, y, z);
        tint(style.rgb, alpha);
        figure(style, width, age, false);
        // Two rings of half-size motes at height 1 out to 0.6 of the width, spinning 90 degrees
        // per unit of age.
        if (targeted) motes(2, 0, 1, 0, width * 0.6, age * 90F, false, true);
        end();
        if (world) GL11.glPopAttrib();
    }

    static void impact(int kind,int stage,float width,float alpha,
                                    double x,double y,double z,boolean battle) {
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        if (style == null || alpha <= 0F) return;
        prepare();
        at(x, y, z);
        tint(style.rgb, alpha);
        // a burst ring on the ground, wider for a contact, then the kind's figure at full strength
        hoop(battle ? 3 : 2, 0, 0.05, 0, width * (stage == TechniqueFxStyle.CONTACT ? 0.8 : 0.5), 0.2, alpha, true);
        // Age 0 gives figure a spin of 0 and puts slash crescents at their nearest, so the impact
        // figure does not turn or move.
        figure(style, width, 0F, true);
        end();
        GL11.glPopAttrib();
    }

    static void dodge(float width,float alpha,boolean world,boolean hide) {
        // hide: the own player seen from inside, whose afterimage would cover the view
        if (hide || alpha <= 0F) return;
        if (world) prepare();
        at(0, 0, 0);
        tint(0xD9E4FF, alpha * 0.5F);
        // Sleeves at side 1 and -1 with no turn, then ten bars 2.2 high on a circle of 0.45*width,
        // outlining a body.
        sleeve(8, 0, 1.4, 0.18 * width, 0.7, 1, 0F, false);
        sleeve(8, 0, 1.4, 0.18 * width, 0.7, -1, 0F, false);
        cage(10, 0, 0.1, 0, 0.45F * width, false);
        end();
        if (world) GL11.glPopAttrib();
    }

    static void illusion(float width,float age,float alpha,boolean battle) {
        if (alpha <= 0F) return;
        prepare();
        at(0, 0, 0);
        tint(0xC0102A, alpha);
        // The turn comes after at, so the rings and petals spin about the vertical axis through
        // the point, 40 degrees per unit of age.
        GL11.glRotatef(age * 40F, 0F, 1F, 0F);
        focus(battle ? 4 : 3, 0, 1.5, width, battle);
        petals(3, 0, 1.5, 0, width * 0.5F, battle);
        end();
        GL11.glPopAttrib();
    }

    static void fireTrail(float width,float age,boolean battle) {
        prepare();
        at(0, 0, 0);
        tint(0xFF6A1F, 0.8F);
        // fract makes the motes rise from 0.2 to 0.7 and then jump back down once per unit of age,
        // for example 0.45 at age 2.5.
        motes(battle ? 3 : 2, 0, 0.2 + fract(age) * 0.5, 0, width, age * 120F, battle, false);
        tint(0xFFD070, 0.5F);
        // A pale, thin ring on the ground under the motes.
        hoop(1, 0, 0.05, 0, width * 0.6, 0.12, 0.5F, false);
        end();
        GL11.glPopAttrib();
    }

    private static void prepare() {
        // Additive blending with depth writes off lets overlapping figures brighten each other
        // without hiding one another.
        UchihaCombatMesh.begin(true);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    private static double length(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    private static double fract(double value) {
        // Always returns a value in [0, 1), also for negative input: fract(-0.25) is 0.75.
        return value - Math.floor(value);
    }

    private static void at(double x, double y, double z) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
    }

    private static void end() {
        GL11.glPopMatrix();
    }

    private static void tint(int color, float alpha) {
        // hoop reads this back, so a later hoop keeps the colour while changing only the alpha.
        lastColor = color;
        // The alpha goes through 0..255 and is clamped, so out-of-range values saturate: 1.3
        // becomes 331, then 255, then 1.0.
        ChakraEvolutionVfx.tint(color, clamp((int) (alpha * 255F)) / 255F);
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    private static void sleeve(int segments,double x,double y,double radius,
                               double arm,int side,float turn,boolean active) {
        // a tube down an arm (side 1 right, -1 left), turned about the vertical; active caps the hand
        double cx = x + side * 0.37 * Math.cos(Math.toRadians(turn)), cz = side * 0.37 * Math.sin(Math.toRadians(turn));
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < segments; i++) {
            double a = i * TAU / segments, b = (i + 1) * TAU / segments;
            v(cx + Math.cos(a) * radius, y, cz + Math.sin(a) * radius);
            v(cx + Math.cos(b) * radius, y, cz + Math.sin(b) * radius);
            v(cx + Math.cos(b) * radius, y - arm, cz + Math.sin(b) * radius);
            v(cx + Math.cos(a) * radius, y - arm, cz + Math.sin(a) * radius);
        }
        GL11.glEnd();
        // A base radius of 0 keeps the inner edge at 0, so the cap is a filled disc of 1.4 times
        // the tube radius at the hand.
        if (active) hoop(1, cx, y - arm, cz, 0, radius * 1.4, 1F, false);
    }

    private static void hoop(int rings,double x,double y,double z,
                             double baseRadius,double thickness,
                             float alpha,boolean spaced) {
        // flat rings, each fainter than the one inside it
        for (int r = 0; r < rings; r++) {
            // Each ring starts further out than the one before it, by 35% of the base radius when
            // spaced and 12% otherwise, and ring r of rings draws at alpha*(1-r/rings).
            double in = baseRadius * (1 + r * (spaced ? 0.35 : 0.12)), out = in + thickness;
            tint(lastColor, alpha * (1F - r / (float) rings));
            GL11.glBegin(GL11.GL_QUADS);
            for (int i = 0; i < 24; i++) {
                double a = i * TAU / 24, b = (i + 1) * TAU / 24;
                v(x + Math.cos(a) * in, y, z + Math.sin(a) * in);
                v(x + Math.cos(a) * out, y, z + Math.sin(a) * out);
                v(x + Math.cos(b) * out, y, z + Math.sin(b) * out);
                v(x + Math.cos(b) * in, y, z + Math.sin(b) * in);
            }
            GL11.glEnd();
        }
    }

    private static void slash(int count,double x,double radius,float age,
                              boolean white) {
        // upright crescents in front, pushed forward with age (seconds); white ones cut brighter
        if (white) tint(0xFFFFFF, 0.8F);
        GL11.glBegin(GL11.GL_QUADS);
        for (int c = 0; c < count; c++) {
            // Each crescent is 0.3 further forward than the one before it and tilted by
            // (c-count/2)*0.4; with three crescents the tilts are -0.6, -0.2 and 0.2.
            double z = 0.6 + age * 2 + c * 0.3, tilt = (c - count / 2.0) * 0.4;
            for (int i = 0; i < 10; i++) {
                // The arc runs over -1..1 rad in 0.2 steps, and its thickness 0.12*(1-|a+0.1|) is
                // greatest near a=-0.1 and only 0.012 at the first step.
                double a = -1 + i * 0.2, b = a + 0.2, w = 0.12 * (1 - Math.abs(a + 0.1));
                v(x + Math.sin(a) * radius, 1.2 + Math.cos(a) * tilt, z);
                v(x + Math.sin(b) * radius, 1.2 + Math.cos(b) * tilt, z);
                v(x + Math.sin(b) * (radius - w), 1.2 + Math.cos(b) * tilt + w, z);
                v(x + Math.sin(a) * (radius - w), 1.2 + Math.cos(a) * tilt + w, z);
            }
        }
        GL11.glEnd();
    }

    private static void vortex(int arms,double x,double y,double z,
                               float width,boolean battle) {
        // spiral arms rising around the centre
        double h = battle ? 3 : 2.2;
        GL11.glBegin(GL11.GL_QUADS);
        for (int p = 0; p < arms; p++)
            for (int i = 0; i < 12; i++) {
                // Each arm advances 0.35 rad per segment, 4.2 rad over twelve; its radius grows
                // from 0.4 to 0.95 of the width while it climbs h in twelve steps, in bands 0.2
                // tall.
                double a = p * TAU / arms + i * 0.35, b = a + 0.35, r = width * (0.4 + i / 20.0);
                v(x + Math.cos(a) * r, y + h * i / 12, z + Math.sin(a) * r);
                v(x + Math.cos(b) * r, y + h * (i + 1) / 12, z + Math.sin(b) * r);
                v(x + Math.cos(b) * r, y + h * (i + 1) / 12 + 0.2, z + Math.sin(b) * r);
                v(x + Math.cos(a) * r, y + h * i / 12 + 0.2, z + Math.sin(a) * r);
            }
        GL11.glEnd();
    }

    private static void petalShell(int layers,double x,double y,double z,
                                   float width,int sides,
                                   boolean spaced) {
        // a sphere of latitude bands, gaps between them when spaced
        GL11.glBegin(GL11.GL_QUADS);
        for (int l = 0; l < layers; l++) {
            // Bands split the polar angle 0..PI into layers slots; when spaced, each covers only
            // 70% of its slot, leaving gaps.
            double t0 = Math.PI * l / layers, t1 = Math.PI * (l + (spaced ? 0.7 : 1)) / layers;
            for (int i = 0; i < sides; i++) {
                double a = i * TAU / sides, b = (i + 1) * TAU / sides;
                v(x + Math.cos(a) * Math.sin(t0) * width, y + Math.cos(t0) * width, z + Math.sin(a) * Math.sin(t0) * width);
                v(x + Math.cos(b) * Math.sin(t0) * width, y + Math.cos(t0) * width, z + Math.sin(b) * Math.sin(t0) * width);
                v(x + Math.cos(b) * Math.sin(t1) * width, y + Math.cos(t1) * width, z + Math.sin(b) * Math.sin(t1) * width);
                v(x + Math.cos(a) * Math.sin(t1) * width, y + Math.cos(t1) * width, z + Math.sin(a) * Math.sin(t1) * width);
            }
        }
        GL11.glEnd();
    }

    private static void focus(int rings,double x,double y,float width,boolean battle) {
        // upright rings one behind the other in front of the eyes
        GL11.glBegin(GL11.GL_QUADS);
        for (int r = 0; r < rings; r++) {
            // Ring r stands at depth 0.5+r*0.5 in battle (else 0.35) in the x-y plane, with an
            // inner radius of width*(0.3+0.15r) and a thickness of 0.08.
            double z = 0.5 + r * (battle ? 0.5 : 0.35), in = width * (0.3 + r * 0.15), out = in + 0.08;
            for (int i = 0; i < 20; i++) {
                double a = i * TAU / 20, b = (i + 1) * TAU / 20;
                v(x + Math.cos(a) * in, y + Math.sin(a) * in, z);
                v(x + Math.cos(a) * out, y + Math.sin(a) * out, z);
                v(x + Math.cos(b) * out, y + Math.sin(b) * out, z);
                v(x + Math.cos(b) * in, y + Math.sin(b) * in, z);
            }
        }
        GL11.glEnd();
    }

    private static void cage(int strips,double x,double y,double z,
                             float width,boolean battle) {
        // upright bars around the centre
        double h = battle ? 3 : 2.2, w = 0.06;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < strips; i++) {
            // Each bar is 0.12 wide, lying across the radius on the circle of the given width, so
            // its flat side faces the centre.
            double a = i * TAU / strips, cx = x + Math.cos(a) * width, cz = z + Math.sin(a) * width;
            v(cx - Math.sin(a) * w, y, cz + Math.cos(a) * w);
            v(cx + Math.sin(a) * w, y, cz - Math.cos(a) * w);
            v(cx + Math.sin(a) * w, y + h, cz - Math.cos(a) * w);
            v(cx - Math.sin(a) * w, y + h, cz + Math.cos(a) * w);
        }
        GL11.glEnd();
    }

    private static void petals(int petals,double x,double y,double z,
                               float width,boolean battle) {
        // leaf shapes round the centre, opening upwards (further in battle)
        double lift = battle ? 0.6 : 0.3;
        GL11.glBegin(GL11.GL_QUADS);
        for (int p = 0; p < petals; p++) {
            double a = p * TAU / petals, c = Math.cos(a), s = Math.sin(a);
            v(x, y, z);
            // A kite running from the centre to its tip at width, with side points 0.2*width
            // either side of the spoke at half length and half lift.
            v(x + (c * 0.5 - s * 0.2) * width, y + lift * 0.5, z + (s * 0.5 + c * 0.2) * width);
            v(x + c * width, y + lift, z + s * width);
            v(x + (c * 0.5 + s * 0.2) * width, y + lift * 0.5, z + (s * 0.5 - c * 0.2) * width);
        }
        GL11.glEnd();
    }

    private static void motes(int rings,double x,double y,double z,
                              double width,float rotation,boolean battle,
                              boolean fine) {
        // small sparks on rings of rising height, smaller towards the rim; fine ones are half size
        int n = battle ? 12 : 8;
        GL11.glBegin(GL11.GL_QUADS);
        for (int r = 0; r < rings; r++)
            for (int i = 0; i < n; i++) {
                // Ring r lies at distance width*(r+1)/rings and height r*0.5, and every other ring
                // spins the opposite way.
                double a = Math.toRadians(rotation) * (r % 2 == 0 ? 1 : -1) + i * TAU / n, d = width * (r + 1) / rings;
                double mx = Math.cos(a) * d, my = r * 0.5, mz = Math.sin(a) * d;
                // The +0.01 keeps the division finite when width is 0; with three rings, motes on
                // the outer ring are about 0.06 across and on the inner ring about 0.127.
                double size = (0.06 + 0.1 * Math.max(0, 1 - length(mx, 0, mz) / (width + 0.01))) * (fine ? 0.5 : 1);
                v(x + mx - size, y + my, z + mz);
                v(x + mx, y + my - size, z + mz);
                v(x + mx + size, y + my, z + mz);
                v(x + mx, y + my + size, z + mz);
            }
        GL11.glEnd();
    }

    /** One full turn in radians. */
    private static final double TAU = Math.PI * 2.0;

    /** The figure of a style's shape, width wide, age seconds old. */
    private static void figure(TechniqueFxStyle style, float width, float age, boolean battle) {
        // One full turn per 2 units of age, for example 90 degrees at age 0.5.
        float spin = (float) fract(age * 0.5) * 360F;
        switch (style.shape) {
            case TechniqueFxStyle.MOTES: motes(3, 0, 0.3, 0, width, spin, battle, false); break;
            case TechniqueFxStyle.SLEEVE: sleeve(8, 0, 1.4, 0.25, 0.7, 1, spin, true); sleeve(8, 0, 1.4, 0.25, 0.7, -1, -spin, true); break;
            case TechniqueFxStyle.FOCUS: focus(3, 0, 1.5, width, battle); break;
            case TechniqueFxStyle.HOOP: hoop(3, 0, 0.05, 0, width * 0.5, 0.15, 1F, true); break;
            // Only the colour 0xB0E0FF, the one CRESCENT has, draws in white; other slashes keep
            // the current tint.
            case TechniqueFxStyle.SLASH: slash(3, 0, width, age, style.rgb == 0xB0E0FF); break;
            case TechniqueFxStyle.VORTEX: GL11.glRotatef(spin * 2, 0F, 1F, 0F); vortex(5, 0, 0, 0, width, battle); break;
            case TechniqueFxStyle.CAGE: cage(8, 0, 0, 0, width, battle); break;
            case TechniqueFxStyle.PETALS: petals(6, 0, 0.8, 0, width, battle); break;
            // SHELL and any shape not listed above get the banded sphere centred at height 1.
            default: petalShell(5, 0, 1, 0, width, 12, true);
        }
    }

    private static void v(double x, double y, double z) {
        GL11.glVertex3d(x, y, z);
    }
}
