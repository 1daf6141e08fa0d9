package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/** The chakra accent under each ability effect, by profile: palm, guard, seal, gravity, edge, charge. */
final class ChakraSkillAccents {
	/** The accent profiles profile(kind) returns and cast and impact draw by. */
	static final int PALM = 0;
	static final int GUARD = 1;
	static final int SEAL = 2;
	static final int GRAVITY = 3;
	static final int EDGE = 4;
	static final int CHARGE = 5;

	private ChakraSkillAccents() {
    }

	/**
	 * profile and duration take an AbilityVfxCatalog kind.
	 */
	static int profile(int kind) {
		switch (kind) {
			case 4: return PALM;
			case 5: case 16: return GUARD;
			case 7: case 8: return SEAL;
			case 9: case 10: case 11: return GRAVITY;
			case 12: case 15: return EDGE;
			default: return CHARGE;
		}
    }

	static int duration(int kind) {
		// ms the accent of kind lasts
		return new int[] { 500, 900, 800, 1000, 400, 1200 }[profile(kind)];
    }

	static int accentColor(int profile) {
		return new int[] { 0xBFE6FF, 0x8FD8FF, 0xF2C14E, 0x9A7BFF, 0xFFFFFF, 0xFF9A3C }[profile];
    }

	static void cast(int profile, float age, float opacity, boolean fade) {
		// age in seconds; fade: it dies away after 1.2 s
		float a = opacity * (fade ? 1F - UchihaCombatTimeline.smooth(age / 1.2F) : 1F);
		if (a <= 0F) return;
		ChakraEvolutionVfx.tint(accentColor(profile), a);
		GL11.glPushMatrix();
		if (profile == PALM || profile == CHARGE) {
			// gathered in the right hand
			GL11.glTranslatef(-0.35F, 1.1F, 0.5F);
			AbilityVfxMesh.orb(0.1F + 0.1F * Math.min(1F, age), true);
		} else if (profile == GRAVITY) {
			// rings closing in on the caster
			float r = 2F * (1F - age % 1F);
			AbilityVfxMesh.ring(r, r + 0.08F, 0);
		} else if (profile == EDGE) AbilityVfxMesh.arc(0.8F, 0.05F, 2F, 8);
		else AbilityVfxMesh.ring(0.9F, 1F, profile == SEAL ? 8 : 0);
		GL11.glPopMatrix();
    }

	static void impact(int profile, int skillColor, float age, float opacity, double x, double y, double z,
			boolean fade) {
		// a burst at x, y, z in the skill's colour, with a flash of the profile's; fade: it spreads
		float r = 0.3F + (fade ? age * 3F : 1F);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 1, z);
		ChakraEvolutionVfx.tint(skillColor, opacity);
		GL11.glRotatef(90F, 1F, 0F, 0F);
		AbilityVfxMesh.ring(r, r + 0.12F, profile == EDGE ? 6 : 0);
		GL11.glRotatef(-90F, 1F, 0F, 0F);
		ChakraEvolutionVfx.tint(accentColor(profile), opacity * 0.6F);
		GL11.glTranslatef(0F, -1.6F, 0F);
		AbilityVfxMesh.diamond(0.2F * r, opacity);
		GL11.glPopMatrix();
    }
}
