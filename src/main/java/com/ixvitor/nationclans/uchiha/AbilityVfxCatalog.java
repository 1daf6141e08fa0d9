package com.ixvitor.nationclans.uchiha;

/**
 * What each MsgAbilityVfx kind looks and sounds like: clan abilities 0-8 (uchiha, hyuuga, uzumaki,
 * tiers 1-3), premium skills 9-17 (9 + form ordinal * 3 + skill) and 18, the awakening burst.
 */
public final class AbilityVfxCatalog {
	/**
	 * Every kind, in order.
	 */
	public static int[] KINDS;
	private static final int[] COLORS = { 0xD9E4FF, 0xC0102A, 0x2A0A12, 0xBFE6FF, 0x8FD8FF, 0x8FD8FF, 0x7CFF9A, 0xE8B04A,
		0xF2C14E, 0xB08CFF, 0x9A7BFF, 0x5A3C8C, 0xE8F4FF, 0xF2E07A, 0xFFD24A, 0xFF8A1F, 0xFF9A3C, 0x3A1040, 0xFF5A5A };
	private static final int[] MILLIS = { 900, 1500, 2500, 2000, 900, 2000, 2500, 2000, 1800, 1400, 1600, 3000, 900, 3000,
		2500, 900, 3000, 2200, 2400 };
	private static final String[] SOUNDS = { "mob.endermen.portal", "mob.wither.idle", "mob.ghast.fireball", "random.orb",
		"mob.zombie.wood", "mob.endermen.portal", "random.levelup", "random.chestclosed", "random.anvil_land",
		"mob.wither.shoot", "mob.endermen.portal", "mob.wither.spawn", "mob.wither.shoot", "random.orb", "mob.enderdragon.growl",
		"mob.zombie.wood", "mob.blaze.breathe", "mob.ghast.charge", "random.levelup" };

	static {
		KINDS = new int[COLORS.length];
		for (int i = 0; i < KINDS.length; i++) KINDS[i] = i;
	}

	private AbilityVfxCatalog() {
    }

	public static boolean valid(int kind) {
		return kind >= 0 && kind < KINDS.length;
    }

	public static boolean hideLocalShell(int kind, boolean firstPerson, int slot) {
		// seen from inside, the outer shells (slot 1 up) and the body shells would cover the view
		return firstPerson && (slot > 0 || bodyShell(kind));
    }

	public static boolean bodyShell(int kind) {
		// kaiten, the uzumaki life, the golden reincarnation and the protective mantle wrap the body
		return kind == 5 || kind == 6 || kind == 14 || kind == 16;
    }

	public static int clan(String id) {
		// the kind of a clan's tier-1 ability (tier t is clan + t - 1), -1 for another clan
		return "uchiha".equals(id) ? 0 : "hyuuga".equals(id) ? 3 : "uzumaki".equals(id) ? 6 : -1;
    }

	public static int color(int kind) {
		return valid(kind) ? COLORS[kind] : 0xFFFFFF;
    }

	public static String sound(int kind, int phase) {
		// phase 0 the cast, 1 an impact (heavy ones explode)
		if (phase == 1) return kind == 9 || kind == 11 || kind == 17 ? "random.explode" : "random.fizz";
		return valid(kind) ? SOUNDS[kind] : "random.orb";
    }

	public static int duration(int kind) {
		// ms of a cast when the message gives none
		return valid(kind) ? MILLIS[kind] : 1000;
    }

	public static float fade(float progress, float partialTick) {
		// progress 0..1 of the effect in whole ticks, partialTick the partial tick's share of it: in
		// over the first tenth, out over the last quarter
		float p = progress + partialTick;
		return UchihaCombatTimeline.smooth(Math.min(p / 0.1F, (1F - p) / 0.25F));
    }

	public static float pose(int kind, float age, int part, int axis, float partial) {
		// the angle (radians) about axis (0 X, 1 Y, 2 Z) of body part (2 right arm, 3 left arm) of a
		// caster age ticks into a cast of kind
		float w = UchihaCombatTimeline.smooth((age + partial) / 4F), side = part == 3 ? -1F : 1F;
		if (part < 2) return 0F;
		if (kind == 5) return axis == 2 ? side * 1.2F * w : 0F;
		if (axis != 0) return 0F;
		if (kind == 1 || kind == 7 || kind == 8) return -1.2F * w;
		if (kind == 4 || kind == 9 || kind == 12 || kind == 15) return part == 2 ? -1.5F * w : 0F;
		return kind == 2 || kind == 11 || kind == 17 ? (part == 2 ? -2.6F * w : 0F) : 0F;
    }
}
