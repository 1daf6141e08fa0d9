/*
 * Draws the chakra evolution effects with raw GL calls: a per-stage colour, radius and aura
 * height, a mantle of six twisting ribbons, an impact ring and a formation ring with a cone rising
 * from it. The three textures are loaded once in the static block, and every draw method binds its
 * own texture and sets its own colour before emitting vertices. mantle pushes and pops the matrix
 * around its ribbons, while impact, formation and ring draw in whatever transform the caller has
 * set.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

final class ChakraEvolutionVfx {
	static ResourceLocation AURA;
	static ResourceLocation IMPACT;
	static ResourceLocation FORMATION;
	/**
	 * One colour per stage, from stage 1 to 4.
	 */
	private static int[] COLORS;
	/** Scales of how much radius and auraHeight grow with each stage past the first. */
	private static final float RADIUS_STEP = 0.47F;
	private static final float HEIGHT_STEP = 1.2F;

	static {
        AURA = NarutoVisuals.texture("aura");
        IMPACT = NarutoVisuals.texture("impact");
        FORMATION = NarutoVisuals.texture("formation");
        // tier 1 to 4: red, deep red, violet, indigo
        COLORS = new int[] { 0xE8382E, 0xC81E2A, 0x9B2CFF, 0x4A2BFF };
    }

	private ChakraEvolutionVfx() {
    }

	static int color(int stage) {
        // Stage is shifted to a zero-based index and clamped, so stage 0 or below gives the first
        // colour and stage 7 gives the last.
        return COLORS[Math.max(0, Math.min(COLORS.length - 1, stage - 1))];
    }

	static float radius(int stage) {
        // Each stage past the first adds half of RADIUS_STEP, so stage 3 gives 0.5 + 0.235 * 2 =
        // 0.97.
        return 0.5F + RADIUS_STEP * 0.5F * Math.max(0, stage - 1);
    }

	static float auraHeight(float partial, int stage) {
        Minecraft mc = Minecraft.func_71410_x();
        // The sway is driven by the local player's tick counter plus the partial tick, and that
        // counter is 0 when there is no player.
        float ticks = (mc.field_71439_g == null ? 0 : mc.field_71439_g.field_70173_aa) + partial;
        // Stage 3 gives 1.9 + 0.3 * 2 = 2.5, bobbing by up to 0.06 either way.
        return 1.9F + HEIGHT_STEP * 0.25F * Math.max(0, stage - 1) + 0.06F * (float) Math.sin(ticks * 0.15F);
    }

	static void tint(int rgb, float alpha) {
        // Splits 0xRRGGBB into three channels scaled to 0..1.
        GL11.glColor4f((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F, alpha);
    }

	static float growth(float phase, float radius, float height) {
        // Goes from radius at phase 0 to height at phase 1, eased by smooth.
        return radius + (height - radius) * UchihaTimeline.smooth(phase);
    }

	static void mantle(float radius, float height, float roll, int red, int green, int blue, boolean fullDetail,
			double age) {
        mantle(radius, height, roll, 0F, red, green, blue, fullDetail, age);
    }

	static void mantle(float radius, float height, float roll, float pitch, int red, int green, int blue,
			boolean fullDetail, double age) {
        GL11.glPushMatrix();
        GL11.glRotatef(roll, 0F, 0F, 1F);
        GL11.glRotatef(pitch, 1F, 0F, 0F);
        ChakraSprites.bind(AURA);
        tint(red << 16 | green << 8 | blue, 0.45F);
        // Six ribbons start 60 degrees apart, each moving at its own speed set by its index.
        for (int i = 0; i < 6; i++) ribbon(i, radius, height, i * Math.PI / 3.0, 1.6, age, fullDetail);
        GL11.glPopMatrix();
    }

	static void impact(float radius, int stage, boolean fullDetail) {
        ChakraSprites.bind(IMPACT);
        tint(color(stage), 0.7F);
        ring(radius * 0.6F, radius, 0.03F, fullDetail ? 48 : 24);
    }

	static void formation(float radius, float progress, int red, int green, int blue, boolean fullDetail) {
        // The ring grows from radius to three times radius while its alpha falls from 1 to 0, so
        // at progress 1 it cannot be seen.
        float size = growth(progress, radius, radius * 3F), alpha = 1F - progress;
        ChakraSprites.bind(FORMATION);
        tint(red << 16 | green << 8 | blue, alpha * 0.8F);
        ring(size * 0.8F, size, 0.05F, fullDetail ? 48 : 24);
        tint(red << 16 | green << 8 | blue, alpha * 0.4F);
        GL11.glBegin(GL11.GL_QUAD_STRIP);
        for (int i = 0; i <= 16; i++) {
            double a = i * Math.PI / 8.0;
            GL11.glTexCoord2d(i / 16.0, 1);
            GL11.glVertex3d(Math.cos(a) * radius, 0, Math.sin(a) * radius);
            GL11.glTexCoord2d(i / 16.0, 0);
            GL11.glVertex3d(Math.cos(a) * radius * 0.6, size * 1.2, Math.sin(a) * radius * 0.6);
        }
        GL11.glEnd();
    }

	private static void ribbon(int index, float radius, double height, double phase, double stretch, double time,
			boolean fullDetail) {
        int steps = fullDetail ? 16 : 8;
        double speed = 0.9 + index * 0.13;
        GL11.glBegin(GL11.GL_QUAD_STRIP);
        for (int i = 0; i <= steps; i++) {
            // Each ribbon climbs to the full height while it turns by stretch radians and narrows
            // to 65% of radius at the top.
            double h = (double) i / steps, a = phase + time * speed + h * stretch, r = radius * (1.0 - 0.35 * h);
            double width = 0.35 * (1.0 - h);
            for (int side = 0; side < 2; side++) {
                // The width is turned into an angle by dividing by the radius, with the radius
                // floored at 0.1 so a tiny radius cannot give a huge angle.
                double b = a + side * width / Math.max(0.1, r);
                // v moves back by half the time value, so the texture scrolls along the ribbon.
                GL11.glTexCoord2d(side, h - time * 0.5);
                GL11.glVertex3d(Math.cos(b) * r, h * height, Math.sin(b) * r);
            }
        }
        GL11.glEnd();
    }

	/** A flat ring between inner and outer radius at height y. */
	static void ring(float inner, float outer, float y, int segments) {
        GL11.glBegin(GL11.GL_QUAD_STRIP);
        // segments + 1 vertex pairs are drawn so the last pair falls on the first one and closes
        // the ring.
        for (int i = 0; i <= segments; i++) {
            double a = i * Math.PI * 2.0 / segments;
            GL11.glTexCoord2d((double) i / segments, 0);
            GL11.glVertex3d(Math.cos(a) * inner, y, Math.sin(a) * inner);
            GL11.glTexCoord2d((double) i / segments, 1);
            GL11.glVertex3d(Math.cos(a) * outer, y, Math.sin(a) * outer);
        }
        GL11.glEnd();
    }
}
