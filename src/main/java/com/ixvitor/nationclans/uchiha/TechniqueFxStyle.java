package com.ixvitor.nationclans.uchiha;

/**
 * How each technique kind looks, sounds and shakes: its shape (the TechniqueVolumes figure), colour,
 * radius (blocks), lifetime (ms), camera force and sound.
 */
final class TechniqueFxStyle
{
    /**
     * Stage codes.
     */
    static final int
        CAST = 0, BLAST = 1, CONTACT = 2, BLOCK = 3;

    /**
     * Kind codes, contiguous from 0 to 11.
     */
    static final int
        CINDERS = 0,
        SLIP = 1,
        CURSE = 2,
        FRACTURE = 3,
        TALONS = 4,
        SPIRAL = 5,
        SIGIL = 6,
        TETHER = 7,
        BLOOM = 8,
        COLLAPSE = 9,
        CRESCENT = 10,
        ORBS = 11;

    /**
     * Every kind code, in order.
     */
    static int[] KINDS;
    private static TechniqueFxStyle[] STYLES;

    /** Shapes: the figure TechniqueVolumes draws for a kind. */
    static final int MOTES = 0, SLEEVE = 1, FOCUS = 2, HOOP = 3, SLASH = 4, VORTEX = 5, CAGE = 6, PETALS = 7, SHELL = 8;

    static {
        KINDS = new int[] { CINDERS, SLIP, CURSE, FRACTURE, TALONS, SPIRAL, SIGIL, TETHER, BLOOM, COLLAPSE, CRESCENT, ORBS };
        STYLES = new TechniqueFxStyle[KINDS.length];
        put(CINDERS, MOTES, 0xFF6A1F, 3.0F, 1600, 0.6F, "mob.ghast.fireball");
        put(SLIP, SLEEVE, 0xD9E4FF, 1.2F, 700, 0F, "mob.endermen.portal");
        put(CURSE, FOCUS, 0xC0102A, 2.5F, 1800, 0.2F, "mob.wither.idle");
        put(FRACTURE, HOOP, 0x9FB8FF, 3.5F, 1200, 1.0F, "random.anvil_land");
        put(TALONS, SLASH, 0xE03040, 2.2F, 600, 0.5F, "mob.zombie.wood");
        put(SPIRAL, VORTEX, 0x8FD8FF, 3.0F, 1500, 0.4F, "mob.endermen.portal");
        put(SIGIL, HOOP, 0xF2C14E, 2.8F, 1400, 0.3F, "random.orb");
        put(TETHER, CAGE, 0xE8B04A, 2.0F, 1600, 0.3F, "random.chestclosed");
        put(BLOOM, PETALS, 0xFF7FB0, 2.4F, 1300, 0.2F, "random.levelup");
        put(COLLAPSE, SHELL, 0x7A4DFF, 4.0F, 2000, 1.2F, "random.explode");
        put(CRESCENT, SLASH, 0xB0E0FF, 3.2F, 700, 0.5F, "mob.wither.shoot");
        put(ORBS, MOTES, 0x6FE0C8, 2.0F, 1800, 0.2F, "random.orb");
    }

    private TechniqueFxStyle(int shape, int rgb, float radius,
                             int millis, float force, String sound) {
        this.shape = shape; this.rgb = rgb; this.radius = radius;
        this.millis = millis; this.force = force; this.sound = sound;
    }

    private static void put(int kind, int shape, int rgb, float radius,
                            int millis, float force, String sound) {
        STYLES[kind] = new TechniqueFxStyle(shape, rgb, radius, millis, force, sound);
    }

    static TechniqueFxStyle get(int kind) {
        return kind >= 0 && kind < STYLES.length ? STYLES[kind] : null;
    }

    float radius(int stage, float seconds) {
        // it grows over the first 35% of its life, to a share of the full radius by stage
        float grow = UchihaCombatTimeline.smooth(seconds * 1000F / (millis * 0.35F));
        return radius * (stage == CAST ? 0.4F : stage == CONTACT ? 0.55F : stage == BLOCK ? 0.75F : 1F) * (0.25F + 0.75F * grow);
    }

    int lifetime(int stage) {
        return stage == CONTACT ? millis / 2 : stage == BLOCK ? millis * 3 / 4 : millis;
    }

    float shake(int stage, int age) {
        // age in ms; a cast never shakes, a contact shakes harder than a blast, for 600 ms
        float f = stage == CONTACT ? 1F : stage == BLAST ? 0.7F : stage == BLOCK ? 0.4F : 0F;
        return force * f * Math.max(0F, 1F - age / 600F);
    }

    static boolean atTarget(int stage) {
        return stage == CONTACT || stage == BLOCK;
    }

    static boolean ground(int stage, int kind) {
        return stage != CAST && (kind == CINDERS || kind == FRACTURE || kind == SIGIL || kind == COLLAPSE || kind == BLOOM);
    }

    int shape, rgb, millis;
    float radius, force;
    String sound;
}
