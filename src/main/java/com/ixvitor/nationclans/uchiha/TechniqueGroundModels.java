/*
 * Draws the flat marks a technique kind leaves on the ground around the origin. draw looks up the
 * kind's TechniqueFxStyle, stores the given alpha in a shared static field and, when world is set,
 * wraps the drawing in pushed GL attributes with texturing off. It then picks one mix of helpers
 * by kind: cracks, shards and a spike for FRACTURE; a sigil and a rising wall for COLLAPSE; a dark
 * sigil and embers for CINDERS; a plain sigil for any other kind. The helpers take age in ticks,
 * and front, sigil, faults and splinters read their opacity from the shared field.
 */
package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/**
 * The marks a technique leaves on the ground around the origin (the caller stands it on the
 * ground): scorched or glowing sigils, cracks, splinters, crystal spikes and a rising wall.
 */
final class TechniqueGroundModels
{
    private TechniqueGroundModels() {
    }

    /**
     * Set by draw before any helper runs; front, sigil, faults and splinters read it instead of
     * taking an alpha parameter, so it must be assigned first.
     */
    private static float alpha;

    static void draw(int kind, int age,float scale,float alpha,
                     boolean world) {
        // age in ticks; world: set the world-pass GL state here
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        // Returning here, before anything is pushed, keeps the glPopAttrib at the end paired with
        // begin.
        if (style == null || alpha <= 0F) return;
        TechniqueGroundModels.alpha = alpha;
        if (world) {
            // begin(false) pushes the GL attributes and uses normal alpha blending with depth
            // writes on; the pop at the end sits under the same world flag so the two always
            // match.
            UchihaCombatMesh.begin(false);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        if (kind == TechniqueFxStyle.FRACTURE) {
            // Seven cracks reach full length at age 10 and six stone shards fly out; the crystal
            // spike reaches its full 0.9 height at age 6, so at age 3 it stands 0.45 high.
            faults(7, 0, 0, scale, age);
            splinters(kind, 0, 0, scale, 6, age);
            crystal(kind, alpha, scale * 0.6, 0, 0, 0.25, 0.9 * Math.min(1, age / 6.0), 0.05);
        } else if (kind == TechniqueFxStyle.COLLAPSE) {
            sigil(2, 0, 0, scale, 0x2A1050, age);
            // A 16-panel wall of radius scale whose height is age/8 capped at 1.5: 0.5 high at age
            // 4, full height from age 12.
            front(16, 0, 0, 0, scale, Math.min(1.5, age / 8.0), style.rgb);
        } else if (kind == TechniqueFxStyle.CINDERS) {
            sigil(1, 0, 0, scale, 0x301008, age);
            splinters(kind, 0, 0, scale, 10, age);
        } else sigil(kind == TechniqueFxStyle.SIGIL ? 3 : 1, 0, 0, scale, style.rgb, age);
        if (world) GL11.glPopAttrib();
    }

    private static void front(int sides, double x, double y, double z,
                              double width, double height,
                              int color) {
        // a wall of sides panels round the centre, fading towards its top
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < sides; i++) {
            double a = i * TAU / sides, b = (i + 1) * TAU / sides;
            // The bottom edge of each panel is set to alpha*0.6 and the top edge to alpha 0, so
            // the wall fades out towards its top.
            ChakraEvolutionVfx.tint(color, alpha * 0.6F);
            GL11.glVertex3d(x + Math.cos(a) * width, y, z + Math.sin(a) * width);
            GL11.glVertex3d(x + Math.cos(b) * width, y, z + Math.sin(b) * width);
            ChakraEvolutionVfx.tint(color, 0F);
            GL11.glVertex3d(x + Math.cos(b) * width, y + height, z + Math.sin(b) * width);
            GL11.glVertex3d(x + Math.cos(a) * width, y + height, z + Math.sin(a) * width);
        }
        GL11.glEnd();
    }

    private static void sigil(int rings, double x, double z,
                              float width, int colour,
                              int age) {
        // rings concentric rings and, inside, a star turning slowly
        ChakraEvolutionVfx.tint(colour, alpha * 0.7F);
        GL11.glPushMatrix();
        GL11.glTranslated(x, 0.02, z);
        // 3 degrees per tick, one full turn every 120 ticks.
        GL11.glRotatef(age * 3F, 0F, 1F, 0F);
        // Ring l spans width*(1-0.25l)-0.1 to width*(1-0.25l); with width 2 and three rings the
        // outer edges sit at 2, 1.5 and 1, each band 0.1 wide.
        for (int l = 0; l < rings; l++) AbilityVfxMesh.ring(width * (1F - l * 0.25F) - 0.1F, width * (1F - l * 0.25F), 24);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < 5; i++) {
            // Each triangle joins point i to the point two fifths of a turn further on and to the
            // centre, so the five fan out a pentagram at 0.7 of the width.
            double a = i * TAU / 5, b = a + TAU * 2 / 5, w = width * 0.7;
            GL11.glVertex3d(Math.cos(a) * w, 0, Math.sin(a) * w);
            GL11.glVertex3d(Math.cos(b) * w, 0, Math.sin(b) * w);
            GL11.glVertex3d(0, 0, 0);
        }
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    private static void faults(int count, double x, double z,
                               float width, int age) {
        // cracks from the centre, growing over the first 10 ticks
        double grow = Math.min(1, age / 10.0) * width;
        ChakraEvolutionVfx.tint(0x202020, alpha * 0.8F);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < count; i++) {
            // Odd cracks are turned 0.3 rad off the even spacing; each crack tapers from a
            // 0.12-wide base at the centre to a point at distance grow.
            double a = i * TAU / count + (i % 2) * 0.3, c = Math.cos(a), s = Math.sin(a), w = 0.06;
            GL11.glVertex3d(x - s * w, 0.02, z + c * w);
            GL11.glVertex3d(x + s * w, 0.02, z - c * w);
            GL11.glVertex3d(x + c * grow, 0.02, z + s * grow);
            GL11.glVertex3d(x + c * grow, 0.02, z + s * grow);
        }
        GL11.glEnd();
    }

    private static void splinters(int kind, double x, double z,
                                  float width, int count,
                                  int age) {
        // shards thrown out and falling: stone for a fracture, embers otherwise
        ChakraEvolutionVfx.tint(kind == TechniqueFxStyle.FRACTURE ? 0x8A8A8A : 0xFF8A30, alpha);
        double t = age / 20.0;
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < count; i++) {
            // The shards spread from 0.3 of the width to the full width by age 20; their height
            // 1.2t-1.5t^2 peaks at t=0.4 (age 8) at 0.24 and is back to 0 at t=0.8 (age 16), after
            // which the max keeps them 0.05 above the ground.
            double a = i * TAU / count, d = width * (0.3 + 0.7 * Math.min(1, t)), h = Math.max(0, 1.2 * t - 1.5 * t * t) + 0.05;
            double px = x + Math.cos(a) * d, pz = z + Math.sin(a) * d;
            GL11.glVertex3d(px - 0.08, h, pz);
            GL11.glVertex3d(px + 0.08, h, pz);
            GL11.glVertex3d(px, h + 0.16, pz);
        }
        GL11.glEnd();
    }

    /**
     * Takes its own alpha rather than the shared field; x offsets the spike along the x axis from
     * the origin.
     */
    private static void crystal(int kind,float alpha,double x,double y,double z,
                                double width,double height,
                                double top) {
        // a four-sided spike around the centre at x (its distance), tip width top
        ChakraEvolutionVfx.tint(TechniqueFxStyle.get(kind).rgb, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < 4; i++) {
            // The corners start an eighth of a turn in, so the faces of the square cross-section
            // face the x and z axes.
            double a = i * TAU / 4 + TAU / 8, b = a + TAU / 4;
            GL11.glVertex3d(x + Math.cos(a) * width, y, z + Math.sin(a) * width);
            GL11.glVertex3d(x + Math.cos(b) * width, y, z + Math.sin(b) * width);
            GL11.glVertex3d(x + Math.cos(b) * top, y + height, z + Math.sin(b) * top);
            GL11.glVertex3d(x + Math.cos(a) * top, y + height, z + Math.sin(a) * top);
        }
        GL11.glEnd();
    }

    /** One full turn in radians. */
    private static final double TAU = Math.PI * 2.0;
}
