package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The mesh figures of the ability effects (rings, arcs, orbs, chains, seals, helices), each kind
 * drawn with its accent and its AbilityVfxModels parts; the shared primitives of the effects.
 */
public final class AbilityVfxMesh {
	private static ResourceLocation FLOW;

	static {
        FLOW = new ResourceLocation("nationclans", "textures/fx/flow.png");
    }

	private AbilityVfxMesh() {
    }

	private static void color(int rgb, float alpha) {
		ChakraEvolutionVfx.tint(rgb, alpha);
    }

	/**
	 * An effect of kind, age ticks old, at x, y, z (relative to the camera, already turned to its
	 * caster's yaw); fade its opacity, partial the partial tick, size its scale. cast: a cast
	 * about its caster (it turns with age), else an impact (it swells as it fades).
	 */
	public static void draw(int kind, int age, float fade, float partial, float size, double x, double y, double z,
			boolean cast) {
		draw(kind, age, fade, partial, size, x, y, z, !cast, cast);
    }

	static void draw(int kind, int age, float fade, float partial, float size, double x, double y, double z,
			boolean impact, boolean spin) {
		if (fade <= 0F || !AbilityVfxCatalog.valid(kind)) return;
		float t = (age + partial) / 20F, scale = size * (impact ? 1.5F - 0.5F * fade : 1F);
		int rgb = AbilityVfxCatalog.color(kind), profile = ChakraSkillAccents.profile(kind);
		UchihaCombatMesh.begin(true);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glScalef(scale, scale, scale);
		color(rgb, fade);
		if (!impact) {
			if (t * 1000F < ChakraSkillAccents.duration(kind)) ChakraSkillAccents.cast(profile, t, fade, true);
			if (spin) GL11.glRotatef((age + partial) * 6F, 0F, 1F, 0F);
			switch (kind) {
				case 0: arc(0.9F, 0.1F, (float) Math.PI, 12); tail(t, 0F); break;
				case 1: GL11.glTranslatef(0F, 1.6F, 0.6F); seal(0.4F, t * 90F, 0.2F, 3, true); break;
				case 3: for (int i = 0; i < 3; i++) ring(t * 3 % 3 + i, t * 3 % 3 + i + 0.06F, 32); diamond(0.15F, fade); break;
				case 4: GL11.glTranslatef(-0.35F, 1.2F, 0.6F); orb(0.2F, true); break;
				case 6: helix(2F, 0.6F, fade, 0F, age, true); break;
				case 7: chain(0, 0, 4, 0, 1, 0, 0.1F, kind, true); break;
				case 11: rocks(3F, 1.4F, 2.5F, true); break;
				case 12: arc(1.2F, 0.15F, 2.4F, 0); break;
				case 13: for (int i = 0; i < 4; i++) { GL11.glPushMatrix(); GL11.glRotatef(i * 90F, 0F, 1F, 0F); GL11.glTranslatef(1F, 1.2F, 0F); orb(0.2F, true, t + i); GL11.glPopMatrix(); } break;
				case 14: lion(1F, t, true); break;
				case 15: tail(t, 1F); break;
				case 17: beam(0, 0, 6, fade); break;
				case 18: AwakeningVfx.render(0, fade); break;
				default: flowOrb(0.5F, true, t, 2, 0.2F);
			}
		} else {
			ChakraSkillAccents.impact(profile, rgb, t, fade, 0, 0, 0, true);
			ring(0.8F * (1.5F - fade), 0.8F * (1.5F - fade) + 0.1F, 24);
		}
		AbilityVfxModels.draw(kind, age, fade, partial, 1F, 0, 0, 0, impact);
		GL11.glPopMatrix();
		GL11.glPopAttrib();
    }

	static void orient(double dx, double dy, double dz) {
		// turn +Z along dx, dy, dz
		GL11.glRotatef((float) Math.toDegrees(Math.atan2(dx, dz)), 0F, 1F, 0F);
		GL11.glRotatef((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), 1F, 0F, 0F);
    }

	static void ring(float inner, float outer, int teeth) {
		// a flat ring in the current colour; teeth > 0 notches its outer edge that many times
		int n = Math.max(24, teeth * 2);
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < n; i++) {
			double a = i * Math.PI * 2 / n, b = (i + 1) * Math.PI * 2 / n, edge = teeth > 0 && i % 2 == 0 ? outer * 1.15 : outer;
			GL11.glVertex3d(Math.cos(a) * inner, 0, Math.sin(a) * inner);
			GL11.glVertex3d(Math.cos(a) * edge, 0, Math.sin(a) * edge);
			GL11.glVertex3d(Math.cos(b) * edge, 0, Math.sin(b) * edge);
			GL11.glVertex3d(Math.cos(b) * inner, 0, Math.sin(b) * inner);
		}
		GL11.glEnd();
    }

	static void arc(float radius, float width, float length, int segments) {
		// an upright arc of length radians across the front, at chest height
		int n = Math.max(8, segments);
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < n; i++) {
			double a = -length / 2 + length * i / n, b = a + length / n;
			GL11.glVertex3d(Math.sin(a) * radius, 1.1, Math.cos(a) * radius);
			GL11.glVertex3d(Math.sin(b) * radius, 1.1, Math.cos(b) * radius);
			GL11.glVertex3d(Math.sin(b) * radius, 1.1 + width, Math.cos(b) * radius);
			GL11.glVertex3d(Math.sin(a) * radius, 1.1 + width, Math.cos(a) * radius);
		}
		GL11.glEnd();
    }

	/**
	 * facing: a disc turned to the viewer instead of a ball.
	 */
	static void orb(float radius, boolean facing) {
		if (facing) {
			GL11.glPushMatrix();
			GL11.glRotatef(-Minecraft.func_71410_x().field_71451_h.field_70177_z, 0F, 1F, 0F);
			GL11.glBegin(GL11.GL_TRIANGLES);
			for (int i = 0; i < 12; i++) {
				double a = i * Math.PI / 6, b = a + Math.PI / 6;
				GL11.glVertex3d(0, 0, 0);
				GL11.glVertex3d(Math.cos(a) * radius, Math.sin(a) * radius, 0);
				GL11.glVertex3d(Math.cos(b) * radius, Math.sin(b) * radius, 0);
			}
			GL11.glEnd();
			GL11.glPopMatrix();
			return;
		}
		GL11.glBegin(GL11.GL_QUADS);
		for (int l = 0; l < 6; l++)
			for (int i = 0; i < 10; i++) {
				double t0 = Math.PI * l / 6, t1 = Math.PI * (l + 1) / 6, a = i * Math.PI / 5, b = a + Math.PI / 5;
				GL11.glVertex3d(Math.cos(a) * Math.sin(t0) * radius, Math.cos(t0) * radius, Math.sin(a) * Math.sin(t0) * radius);
				GL11.glVertex3d(Math.cos(b) * Math.sin(t0) * radius, Math.cos(t0) * radius, Math.sin(b) * Math.sin(t0) * radius);
				GL11.glVertex3d(Math.cos(b) * Math.sin(t1) * radius, Math.cos(t1) * radius, Math.sin(b) * Math.sin(t1) * radius);
				GL11.glVertex3d(Math.cos(a) * Math.sin(t1) * radius, Math.cos(t1) * radius, Math.sin(a) * Math.sin(t1) * radius);
			}
		GL11.glEnd();
    }

	private static void flowOrb(float radius, boolean fade, float age, int shells, float spacing) {
		// a ball of flowing chakra (the flow texture scrolled) in shells layers, each spacing wider
		ChakraSprites.bind(FLOW);
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 1F, 0F);
		for (int i = 0; i < shells; i++) orb(radius + i * spacing, fade, age + i);
		GL11.glPopMatrix();
    }

	private static void orb(float radius, boolean fade, float time) {
		// a ball throbbing with time; fade: it breathes in size
		float r = radius * (fade ? 1F + 0.1F * (float) Math.sin(time * 6) : 1F);
		orb(r, false);
    }

	static void diamond(float s, float flash) {
		// an eight-faced gem, s across, swelling with flash
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 1.6F, 0F);
		GL11.glScalef(1F + flash * 0.3F, 1F + flash * 0.3F, 1F + flash * 0.3F);
		GL11.glBegin(GL11.GL_TRIANGLES);
		for (int i = 0; i < 4; i++)
			for (int v = -1; v <= 1; v += 2) {
				double a = i * Math.PI / 2, b = a + Math.PI / 2;
				GL11.glVertex3d(Math.cos(a) * s, 0, Math.sin(a) * s);
				GL11.glVertex3d(Math.cos(b) * s, 0, Math.sin(b) * s);
				GL11.glVertex3d(0, v * s * 1.4, 0);
			}
		GL11.glEnd();
		GL11.glPopMatrix();
    }

	private static void lion(float scale, float age, boolean spin) {
		// the mane behind the golden lion's head: a notched ring standing up, turning with age
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 1.5F * scale, 0.8F * scale);
		GL11.glRotatef(90F, 1F, 0F, 0F);
		if (spin) GL11.glRotatef(age * 30F, 0F, 1F, 0F);
		ring(0.5F * scale, 0.8F * scale, 10);
		GL11.glPopMatrix();
    }

	private static void beam(double dx, double dy, double dz, float fade) {
		// a beam from the chest towards dx, dy, dz, thinning as it fades
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz), w = 0.3 * fade;
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 1.2F, 0F);
		orient(dx, dy, dz);
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < 2; i++) {
			double wx = i == 0 ? w : 0, wy = i == 0 ? 0 : w;
			GL11.glVertex3d(-wx, -wy, 0);
			GL11.glVertex3d(wx, wy, 0);
			GL11.glVertex3d(wx, wy, len);
			GL11.glVertex3d(-wx, -wy, len);
		}
		GL11.glEnd();
		GL11.glPopMatrix();
    }

	/**
	 * chain and rocks here are the flat mesh versions; AbilityVfxModels has the modelled ones.
	 */
	private static void chain(double dx, double dy, double dz, double x, double y, double z, float size, float seed,
			boolean fade) {
		// links from x, y, z to x + dx..., each size wide, swaying by seed; fade: they waver
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		orient(dx, dy, dz);
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < (int) (len / 0.3); i++) {
			double z0 = i * 0.3, sway = fade ? 0.05 * Math.sin(seed + i) : 0, wx = i % 2 == 0 ? size : 0, wy = size - wx;
			GL11.glVertex3d(-wx + sway, -wy, z0);
			GL11.glVertex3d(wx + sway, wy, z0);
			GL11.glVertex3d(wx + sway, wy, z0 + 0.25);
			GL11.glVertex3d(-wx + sway, -wy, z0 + 0.25);
		}
		GL11.glEnd();
		GL11.glPopMatrix();
    }

	private static void seal(float petal, float spin, float inner, int count, boolean fade) {
		// an upright seal: a ring and count petals, turned by spin (degrees); fade: the petals pulse
		GL11.glPushMatrix();
		GL11.glRotatef(90F, 1F, 0F, 0F);
		GL11.glRotatef(spin, 0F, 1F, 0F);
		ring(inner, inner + 0.04F, 0);
		GL11.glBegin(GL11.GL_TRIANGLES);
		for (int i = 0; i < count; i++) {
			double a = i * Math.PI * 2 / count, p = petal * (fade ? 0.9 + 0.1 * Math.sin(spin * 0.1) : 1);
			GL11.glVertex3d(Math.cos(a) * inner, 0, Math.sin(a) * inner);
			GL11.glVertex3d(Math.cos(a + 0.6) * p, 0, Math.sin(a + 0.6) * p);
			GL11.glVertex3d(Math.cos(a + 0.3) * inner, 0, Math.sin(a + 0.3) * inner);
		}
		GL11.glEnd();
		GL11.glPopMatrix();
    }

	private static void helix(float length, float radius, float flash, float seed, int tick, boolean fade) {
		// two strands winding up length around the body, turning with tick, flash their width
		GL11.glBegin(GL11.GL_QUADS);
		for (int s = 0; s < 2; s++)
			for (int i = 0; i < 16; i++) {
				double a = seed + s * Math.PI + i * 0.5 + tick * 0.2, b = a + 0.5, y = length * i / 16, w = 0.05 + 0.05 * flash;
				double r = radius * (fade ? 1 - i / 32.0 : 1);
				GL11.glVertex3d(Math.cos(a) * r, y, Math.sin(a) * r);
				GL11.glVertex3d(Math.cos(b) * r, y + length / 16, Math.sin(b) * r);
				GL11.glVertex3d(Math.cos(b) * r, y + length / 16 + w, Math.sin(b) * r);
				GL11.glVertex3d(Math.cos(a) * r, y + w, Math.sin(a) * r);
			}
		GL11.glEnd();
    }

	private static void rocks(float limit, float radius, float height, boolean fade) {
		// flat shards circling upwards, up to limit of them, radius out, height up; fade: they spin
		long now = Minecraft.func_71386_F();
		GL11.glBegin(GL11.GL_TRIANGLES);
		for (int i = 0; i < (int) limit * 3; i++) {
			double a = i * 2.1 + (fade ? now / 700.0 : 0), y = height * (i % 5) / 5.0, r = radius * (0.6 + 0.4 * ((i * 7) % 3) / 2.0);
			GL11.glVertex3d(Math.cos(a) * r, y, Math.sin(a) * r);
			GL11.glVertex3d(Math.cos(a + 0.15) * r, y + 0.2, Math.sin(a + 0.15) * r);
			GL11.glVertex3d(Math.cos(a + 0.3) * r, y, Math.sin(a + 0.3) * r);
		}
		GL11.glEnd();
    }

	private static void tail(float time, float seed) {
		// a tapering streak swept behind the body, waving with time
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < 8; i++) {
			double z0 = -0.3 - i * 0.25, z1 = z0 - 0.25, w0 = 0.3 * (1 - i / 8.0), w1 = 0.3 * (1 - (i + 1) / 8.0);
			double x0 = 0.2 * Math.sin(time * 5 + i * 0.7 + seed), x1 = 0.2 * Math.sin(time * 5 + (i + 1) * 0.7 + seed);
			GL11.glVertex3d(x0 - w0, 1, z0);
			GL11.glVertex3d(x0 + w0, 1, z0);
			GL11.glVertex3d(x1 + w1, 1, z1);
			GL11.glVertex3d(x1 - w1, 1, z1);
		}
		GL11.glEnd();
    }
}
