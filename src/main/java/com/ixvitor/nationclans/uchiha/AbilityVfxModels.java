package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The modelled and textured parts of the ability effects: flames, blades, seals, the kaiten and
 * dark-ball models, chains of links, orbiting stones and the golden lion, drawn about the origin.
 */
final class AbilityVfxModels {
	private static NarutoModelData kaiten;
	private static NarutoModelData ball;
	private static ResourceLocation FLOW;
	private static ResourceLocation TRIGRAM;
	private static ResourceLocation KAITEN;
	private static ResourceLocation SEAL;
	private static ResourceLocation ROCK;
	private static Lion lion;
	private static ModelRenderer[] stones;
	private static int linkNormal;
	private static int linkReduced;

	static {
        // The textures, the lion, the stones (boxes of a model of their own) and the sides of a
        // chain link in normal and reduced detail; the kaiten and ball models load on first use.
        FLOW = texture("flow");
        TRIGRAM = texture("trigram");
        KAITEN = texture("kaiten");
        SEAL = texture("seal");
        ROCK = texture("rock");
        lion = new Lion();
        ModelBase owner = new ModelBase() {
        };
        stones = new ModelRenderer[3];
        for (int i = 0; i < stones.length; i++) stones[i] = new ModelRenderer(owner, 0, 0).func_78789_a(-2F, -2F, -2F, 3 + i, 3 + i, 3 + i);
        linkNormal = 12;
        linkReduced = 6;
    }

	AbilityVfxModels() {
    }

	private static ResourceLocation texture(String name) {
		return new ResourceLocation("nationclans", "textures/fx/" + name + ".png");
    }

	private static void bind(ResourceLocation texture) {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		ChakraSprites.bind(texture);
    }

	private static void tint(int rgb, float alpha) {
		ChakraEvolutionVfx.tint(rgb, alpha);
    }

	private static void add() {
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    }

	private static void solid() {
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

	private static void at(double x, double y, double z) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
    }

	private static void end() {
		GL11.glPopMatrix();
    }

	private static float smooth(float value) {
		return UchihaCombatTimeline.smooth(value);
    }

	/**
	 * impact: an impact, else a cast; size: its scale.
	 */
	static void draw(int kind, int age, float fade, float partial, float size, double x, double y, double z,
			boolean impact) {
		float t = (age + partial) / 20F;
		int rgb = AbilityVfxCatalog.color(kind);
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT);
		at(x, y, z);
		GL11.glScalef(size, size, size);
		tint(rgb, fade);
		if (impact) impact(kind, 0, 0, 0, 1F, partial, fade, true);
		else switch (kind) {
			case 1: petal(0.5F, 0.8F, true); break;
			case 2: flame(0.6F, 2F, fade, true); break;
			case 3: case 4: sigil(1F); break;
			case 5: modelKaiten(t); break;
			case 6: ribbon(0.7, 1.8F, fade, true, true); break;
			case 7: chain(0, 0, 4, 0, 1, 0, 0.1F, t, true); break;
			case 8: sealPanel(1.2F, t, fade); break;
			case 9: pressure(1F, t, true); break;
			case 10: gravityLanes(t * 4, 2.5, 0.5, 1F, 2F, fade, fade, true, false); break;
			case 11: darkBall(0.8F, t, fade, true); rocks(3F, 2F, 3F, true); break;
			case 12: blade(1.5F, 0.4F, true); break;
			case 13: flowBall(0.3F, t, true); break;
			case 14: lion.draw(1F, (float) Math.abs(Math.sin(t * 3)), true); break;
			case 15: lance(1.2, 0.3F, true); tail(t, 0F, true); break;
			case 16: flame(0.9F, 2.2F, fade, false); ribbon(0.9, 2F, fade, true, false); break;
			case 17: darkBall(0.6F, t, fade, false); break;
			case 18: break;
			default: floor(0F, 1F, 0.02F, fade, true);
		}
		end();
		GL11.glPopAttrib();
    }

	static void awakening(int element, float opacity) {
		// the element's mark of the awakening burst: 0 uchiha flame petals, 1 hyuuga trigram, else
		// the uzumaki seal
		tint(AbilityVfxCatalog.color(element == 0 ? 1 : element == 1 ? 3 : 8), opacity);
		if (element == 0) for (int i = 0; i < 6; i++) {
			GL11.glPushMatrix();
			GL11.glRotatef(i * 60F, 0F, 1F, 0F);
			petal(0.6F, 1.2F, true);
			GL11.glPopMatrix();
		}
		else if (element == 1) sigil(2F);
		else sealPanel(2F, 0F, opacity);
    }

	private static void impact(int kind, double x, double y, double z, float radius, float partial, float opacity,
			boolean fade) {
		// where an ability lands: a palm strike, a dark burst, links closing, a push, else a shockwave
		if (kind == 4) palmImpact(x, y + 1, z, radius, opacity, fade);
		else if (kind == 11 || kind == 17) { at(x, y + 1, z); darkBall(radius * (2F - opacity), partial, opacity, fade); end(); }
		else if (kind == 7) { at(x, y + 1, z); link(fade); end(); }
		else if (kind == 9) { at(x, y, z); pressure(radius, 1F - opacity, fade); end(); }
		else { at(x, y, z); floor(smooth(1F - opacity), radius * 2F, 0.05F, opacity, fade); end(); }
    }

	private static void palmImpact(double x, double y, double z, float radius, float opacity, boolean fade) {
		// rings of the palm's blow spreading forward from the point
		at(x, y, z);
		for (int i = 0; i < 3; i++) quad(0F, 0F, radius * (0.4F + i * 0.3F) * (fade ? 2F - opacity : 1F), radius * (0.4F + i * 0.3F));
		end();
    }

	private static void modelKaiten(float age) {
		// the kaiten dome model turning fast, in its texture
		if (kaiten == null) kaiten = new NarutoModelData("/assets/nationclans/naruto/kaiten.json");
		bind(KAITEN);
		add();
		GL11.glPushMatrix();
		GL11.glRotatef(age * 720F, 0F, 1F, 0F);
		for (ModelRenderer part : kaiten.parts.values()) part.func_78785_a(0.0625F);
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		AbilityVfxMesh.orb(1.4F, false);
    }

	private static void darkBall(float scale, float age, float opacity, boolean fade) {
		// the ball model dark inside a glowing shell; fade: it throbs
		if (ball == null) ball = new NarutoModelData("/assets/nationclans/naruto/ball.json");
		solid();
		tint(0x100818, opacity);
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 1.2F, 0F);
		GL11.glScalef(scale, scale, scale);
		for (ModelRenderer part : ball.parts.values()) part.func_78785_a(0.0625F);
		add();
		tint(0x8A5CFF, opacity * 0.5F);
		AbilityVfxMesh.orb(1F + (fade ? 0.1F * (float) Math.sin(age * 8) : 0F), false);
		GL11.glPopMatrix();
    }

	private static void flowBall(float scale, float age, boolean fade) {
		// balls of flowing chakra circling the body
		bind(FLOW);
		add();
		for (int i = 0; i < 6; i++) {
			GL11.glPushMatrix();
			GL11.glRotatef(i * 60F + age * 90F, 0F, 1F, 0F);
			GL11.glTranslatef(1.2F, 1.2F + (fade ? 0.2F * (float) Math.sin(age * 3 + i) : 0F), 0F);
			AbilityVfxMesh.orb(scale, false);
			GL11.glPopMatrix();
		}
    }

	private static void floor(float offset, float scale, float y, float flash, boolean fade) {
		// a flowing disc on the ground, scale wide at y, scrolled by offset; with fade, flash stretches the flow
		bind(FLOW);
		add();
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, y, 0F);
		GL11.glRotatef(90F, 1F, 0F, 0F);
		quadUv(0F, 0F, scale, scale, offset, fade ? 0.5F + 0.5F * flash : 1F);
		GL11.glPopMatrix();
    }

	private static void quad(float x, float y, float scaleX, float scaleY) {
		// an upright quad centred on x, y, facing +Z
		quadUv(x, y, scaleX, scaleY, 0F, 1F);
    }

	private static void quadUv(float x, float y, float scaleX, float scaleY, float v, float vScale) {
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0F, v);
		GL11.glVertex3d(x - scaleX, y - scaleY, 0);
		GL11.glTexCoord2f(1F, v);
		GL11.glVertex3d(x + scaleX, y - scaleY, 0);
		GL11.glTexCoord2f(1F, v + vScale);
		GL11.glVertex3d(x + scaleX, y + scaleY, 0);
		GL11.glTexCoord2f(0F, v + vScale);
		GL11.glVertex3d(x - scaleX, y + scaleY, 0);
		GL11.glEnd();
    }

	private static void sealPanel(float scale, float age, float opacity) {
		// the seal's panel flat on the ground, turning with age, with the sigil over it
		bind(SEAL);
		solid();
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 0.03F, 0F);
		GL11.glRotatef(90F, 1F, 0F, 0F);
		GL11.glRotatef(age * 20F, 0F, 0F, 1F);
		quad(0F, 0F, scale, scale);
		GL11.glPopMatrix();
		tint(0xF2C14E, opacity);
		sigil(scale * 0.8F);
    }

	private static void sigil(float scale) {
		// the trigram ring on the ground
		bind(TRIGRAM);
		add();
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 0.04F, 0F);
		GL11.glRotatef(90F, 1F, 0F, 0F);
		quad(0F, 0F, scale, scale);
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		AbilityVfxMesh.ring(scale * 0.9F, scale, 8);
    }

	private static void pressure(float scale, float age, boolean fade) {
		// the push: shells of air spreading out, fainter as they grow
		add();
		for (int i = 0; i < 3; i++) {
			float r = scale * (0.5F + ((age * 2 + i / 3F) % 1F) * 3F);
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 1F, 0F);
			if (fade) GL11.glColor4f(1F, 1F, 1F, 0.4F * (1F - r / (scale * 3.5F)));
			AbilityVfxMesh.orb(r, false);
			GL11.glPopMatrix();
		}
    }

	private static void blade(float scaleX, float scaleY, boolean fade) {
		// a crescent blade across the front, built vertex by vertex with its normals
		add();
		GL11.glBegin(GL11.GL_QUAD_STRIP);
		for (int i = 0; i <= 12; i++) {
			double a = -1.2 + i * 0.2;
			bladeVertex(a, scaleX, 1, fade ? 1 - Math.abs(a) / 1.4 : 1, Math.cos(a), 0);
			bladeVertex(a, scaleX, 1 - scaleY * (1 - Math.abs(a) / 1.3), fade ? 1 - Math.abs(a) / 1.4 : 1, Math.cos(a), 0);
		}
		GL11.glEnd();
    }

	private static void bladeVertex(double angle, double size, double widthScale, double alpha, double normalZ, int normalX) {
		// angle: where along the blade; size: its radius; widthScale: share of the radius; alpha:
		// the vertex's opacity (drawn white at it, replacing the current colour)
		GL11.glNormal3f(normalX, 0F, (float) normalZ);
		GL11.glColor4d(1, 1, 1, alpha);
		GL11.glVertex3d(Math.sin(angle) * size * widthScale, 1.1, Math.cos(angle) * size * widthScale);
    }

	private static void lance(double scaleX, float scaleY, boolean fade) {
		// three claws thrust forward, scaleX long, scaleY apart; fade: they flicker
		add();
		GL11.glBegin(GL11.GL_TRIANGLES);
		for (int i = -1; i <= 1; i++) {
			double w = fade ? 0.08 * (1 + 0.3 * Math.sin(Minecraft.func_71386_F() / 60.0 + i)) : 0.08;
			GL11.glVertex3d(i * scaleY - w, 1.2, 0.3);
			GL11.glVertex3d(i * scaleY + w, 1.2, 0.3);
			GL11.glVertex3d(i * scaleY * 1.3, 1.3, 0.3 + scaleX);
		}
		GL11.glEnd();
    }

	private static void petal(float scaleX, float scaleY, boolean fade) {
		// an upright flame petal before the body, scaleX wide and scaleY tall
		add();
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex3d(0, 0.2, 0.6);
		GL11.glVertex3d(scaleX / 2, 0.2 + scaleY * 0.4, 0.6);
		GL11.glVertex3d(0, 0.2 + scaleY * (fade ? 1 + 0.1 * Math.sin(Minecraft.func_71386_F() / 120.0) : 1), 0.6);
		GL11.glVertex3d(-scaleX / 2, 0.2 + scaleY * 0.4, 0.6);
		GL11.glEnd();
    }

	private static void flame(float scaleX, float scaleY, float flash, boolean fade) {
		// tongues of flame round the body, scaleX out and scaleY tall, flickering up the flow texture
		bind(FLOW);
		add();
		float v = Minecraft.func_71386_F() % 1000L / 1000F;
		for (int i = 0; i < 6; i++) {
			GL11.glPushMatrix();
			GL11.glRotatef(i * 60F, 0F, 1F, 0F);
			GL11.glTranslatef(0F, 0F, scaleX);
			quadUv(0F, scaleY / 2, 0.3F, scaleY / 2 * (fade ? 0.8F + 0.2F * flash : 1F), v, 0.5F);
			GL11.glPopMatrix();
		}
		GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

	private static void ribbon(double scaleX, float scaleY, float flash, boolean fade, boolean below) {
		// a band winding up the body (below: a ring at the feet instead), scaleX out, scaleY tall
		add();
		if (below) {
			AbilityVfxMesh.ring((float) scaleX, (float) scaleX + 0.1F + 0.1F * flash, 0);
			return;
		}
		GL11.glBegin(GL11.GL_QUAD_STRIP);
		for (int i = 0; i <= 24; i++) {
			double a = i * 0.5 + (fade ? Minecraft.func_71386_F() / 400.0 : 0), y = scaleY * i / 24;
			GL11.glVertex3d(Math.cos(a) * scaleX, y, Math.sin(a) * scaleX);
			GL11.glVertex3d(Math.cos(a) * scaleX, y + 0.1, Math.sin(a) * scaleX);
		}
		GL11.glEnd();
    }

	private static void gravityLanes(double phase, double distance, double width, float scaleX, float scaleY, float flash,
			float opacity, boolean fade, boolean below) {
		// lanes drawn in towards the caster from distance blocks out, streaming with phase; width: their
		// width; below: along the ground, else at chest height
		add();
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < 8; i++) {
			double a = i * Math.PI / 4, y = below ? 0.05 : scaleY * 0.6, d = distance * (1 - (phase + i * 0.13) % 1.0) * scaleX;
			double w = width * 0.2 * (fade ? opacity : 1), c = Math.cos(a), s = Math.sin(a);
			GL11.glColor4f(0.6F, 0.48F, 1F, opacity * (0.5F + 0.5F * flash));
			GL11.glVertex3d(c * d - s * w, y, s * d + c * w);
			GL11.glVertex3d(c * d + s * w, y, s * d - c * w);
			GL11.glVertex3d(c * (d + 0.8) + s * w, y, s * (d + 0.8) - c * w);
			GL11.glVertex3d(c * (d + 0.8) - s * w, y, s * (d + 0.8) + c * w);
		}
		GL11.glEnd();
    }

	/**
	 * Strings modelled links, every other one turned.
	 */
	private static void chain(double dx, double dy, double dz, double x, double y, double z, float size, float seed,
			boolean fade) {
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		at(x, y, z);
		AbilityVfxMesh.orient(dx, dy, dz);
		for (int i = 0; i < (int) (len / (size * 3)); i++) {
			GL11.glPushMatrix();
			GL11.glTranslated(fade ? 0.03 * Math.sin(seed * 4 + i) : 0, 0, i * size * 3);
			GL11.glRotatef(i % 2 * 90F, 0F, 0F, 1F);
			GL11.glScalef(size * 2, size * 2, size * 2);
			link(fade);
			GL11.glPopMatrix();
		}
		end();
    }

	private static void link(boolean fade) {
		// one link, in lower detail while it fades out
		tint(0xE8B04A, 0.9F);
		linkGeometry(fade);
    }

	private static void linkGeometry(boolean fade) {
		// an oval ring standing along +Z
		int n = fade ? linkReduced : linkNormal;
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < n; i++) {
			double a = i * Math.PI * 2 / n, b = (i + 1) * Math.PI * 2 / n;
			GL11.glVertex3d(0, Math.sin(a) * 0.5, Math.cos(a) * 0.8);
			GL11.glVertex3d(0, Math.sin(b) * 0.5, Math.cos(b) * 0.8);
			GL11.glVertex3d(0, Math.sin(b) * 0.35, Math.cos(b) * 0.6);
			GL11.glVertex3d(0, Math.sin(a) * 0.35, Math.cos(a) * 0.6);
		}
		GL11.glEnd();
    }

	private static void rocks(float limit, float radius, float height, boolean fade) {
		// up to limit stones torn up and circling radius out, rising to height; fade: they turn
		bind(ROCK);
		solid();
		tint(0x8A7A6A, 1F);
		long now = Minecraft.func_71386_F();
		for (int i = 0; i < (int) limit * 2; i++) {
			GL11.glPushMatrix();
			GL11.glRotatef(i * 47F + now / 20F % 360F, 0F, 1F, 0F);
			GL11.glTranslatef(radius, height * (i % 4) / 4F, 0F);
			if (fade) GL11.glRotatef(now / 5F % 360F, 1F, 0F, 0F);
			stones[i % stones.length].func_78785_a(0.0625F);
			GL11.glPopMatrix();
		}
		GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

	/**
	 * Chakra tails curling up behind the body, swaying with time.
	 */
	private static void tail(float time, float seed, boolean fade) {
		add();
		GL11.glBegin(GL11.GL_QUADS);
		for (int k = 0; k < 3; k++)
			for (int i = 0; i < 8; i++) {
				double a = (k - 1) * 0.5 + 0.15 * Math.sin(time * 3 + k + seed), h0 = i * 0.25, h1 = h0 + 0.25;
				double w = 0.15 * (1 - i / 8.0) * (fade ? 1 : 0.7), z0 = -0.4 - Math.sin(h0) * 0.8, z1 = -0.4 - Math.sin(h1) * 0.8;
				GL11.glVertex3d(Math.sin(a) * -z0 - w, 0.8 + h0, z0);
				GL11.glVertex3d(Math.sin(a) * -z0 + w, 0.8 + h0, z0);
				GL11.glVertex3d(Math.sin(a) * -z1 + w, 0.8 + h1, z1);
				GL11.glVertex3d(Math.sin(a) * -z1 - w, 0.8 + h1, z1);
			}
		GL11.glEnd();
    }

	/**
	 * The golden lion's head in boxes, its jaw opening with mouth.
	 */
	private static final class Lion extends ModelBase {
		ModelRenderer skull;
		ModelRenderer muzzle;
		ModelRenderer jaw;
		ModelRenderer ears;
		ModelRenderer teeth;
		ModelRenderer eyes;
		ModelRenderer nose;

		Lion() {
			skull = box(-4F, -8F, -4F, 8, 8, 8);
			muzzle = box(-2F, -4F, -7F, 4, 3, 3);
			jaw = box(-2F, -1F, -6F, 4, 1, 3);
			ears = box(-5F, -10F, -1F, 10, 2, 1);
			teeth = box(-2F, -1.5F, -6.5F, 4, 1, 1);
			eyes = box(-3F, -6F, -4.5F, 6, 1, 1);
			nose = box(-1F, -5F, -7.5F, 2, 1, 1);
        }

		/**
		 * A part of the head: a box w by h by d from its corner x, y, z.
		 */
		private ModelRenderer box(float x, float y, float z, int w, int h, int d) {
			ModelRenderer part = new ModelRenderer(this, 0, 0);
			part.func_78789_a(x, y, z, w, h, d);
			return part;
        }

		void draw(float scale, float mouth, boolean fade) {
			// scale: size; mouth: how far the jaw is open (0..1); fade: drawn additively, glowing
			if (fade) add();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 1.6F * scale, 0.6F * scale);
			GL11.glScalef(-scale * 2, -scale * 2, scale * 2);
			jaw.field_78795_f = 0.6F * mouth;
			for (ModelRenderer part : new ModelRenderer[] { skull, muzzle, jaw, ears, teeth, eyes, nose }) part.func_78785_a(0.0625F);
			GL11.glPopMatrix();
        }
	}
}
