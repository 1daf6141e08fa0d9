/*
 * Supplies the names, subtitles, sounds, colours and timing of a special's awakening scene, and
 * draws its rings at the feet. Codes 1 to 5 index the NAMES and SUBTITLES tables. Other codes fall
 * back to the Sharingan name, the UchihaTitle subtitle and UchihaTimeline.DURATION. pose turns
 * elapsed time into a 0..1 progress through duration, then into the fade-in/fade-out weight,
 * scaled.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Specials are the codes 1-5 (burn, drain, bind, heal, extra damage: the tier-4 special types in
 * their order).
 */
public final class SpecialAwakening {
    /**
     * Indexed by special - 1, in the same order as SpecialAuras' colours.
     */
    private static final String[] NAMES = { "Chamas Negras", "Dreno de Chakra", "Correntes Ancestrais",
            "Cura Ancestral", "Golpe Desperto" };
    private static final String[] SUBTITLES = { "&7As chamas negras despertam", "&7O chakra inimigo se esvai",
            "&7Correntes de chakra prendem o alvo", "&7A forca vital se renova", "&7Cada golpe carrega o despertar" };

    private SpecialAwakening() {
    }

    /**
     * The special a player gains when its special changes from before to after (0 for none).
     */
    static int gainedKind(int before, int after, int special) {
        // A special counts as gained only when the value changed and the special is a valid code.
        // Going from 0 to 2 with special 2 gives 2; an unchanged value gives 0.
        return after != before && SpecialAuras.special(special) ? special : 0;
    }

    public static long duration(int special) {
        // A special's awakening lasts 4 s; anything else uses the plain timeline's length.
        return SpecialAuras.special(special) ? 4000L : UchihaTimeline.DURATION;
    }

    /**
     * The special's name (Sharingan without one); with a tier, the awakened form's name from tier 4.
     */
    public static String name(int special) {
        return SpecialAuras.special(special) ? NAMES[special - 1] : "Sharingan";
    }

    static String name(int tier, int special) {
        // From tier 4 on, "Desperto" is appended to the name, including the Sharingan fallback.
        return tier >= 4 ? name(special) + " Desperto" : name(special);
    }

    public static String cue(int phase) {
        // Phase 0 or below, phase 1 and anything above each get one sound.
        return phase <= 0 ? "mob.wither.spawn" : phase == 1 ? "ambient.weather.thunder" : "random.explode";
    }

    static String activationCue(int phase, int special) {
        // Only phase 1 has a special-specific sound. Special 5 and codes outside 1 to 4 fall back
        // to the phase sound.
        if (phase != 1) return cue(phase);
        return special == 1 ? "mob.ghast.fireball" : special == 2 ? "mob.endermen.portal" : special == 3 ? "random.anvil_land"
                : special == 4 ? "random.levelup" : cue(phase);
    }

    public static int color(int phase) {
        // The colour for phase 0 or below is also used for ring 0 in render.
        return phase <= 0 ? 0x2A0A3A : phase == 1 ? 0xFFFFFF : 0xB01010;
    }

    public static String subtitle(int special) {
        return SpecialAuras.special(special) ? SUBTITLES[special - 1] : UchihaTitle.subtitle(3);
    }

    static float weight(float progress) {
        // The product of a rise that reaches full input at progress 0.15 and a fall whose input
        // leaves 1 at progress 0.75. The pose is therefore strongest in between and fades at both
        // ends.
        return UchihaTimeline.smooth(progress / 0.15F) * UchihaTimeline.smooth((1F - progress) / 0.25F);
    }

    static float pose(int special, int start, int now, float partialTicks, float scale) {
        // partialTicks * 50 adds the part of a 50 ms tick. For example, 1000 ms elapsed in a 4000
        // ms special gives progress 0.25; the value is capped at 1 after the end.
        return weight(Math.min(1F, (now - start + partialTicks * 50F) / duration(special))) * scale;
    }

    /**
     * render draws the awakening rings at the feet.
     */
    static void render(int special, float partialTicks) {
        // The clock in ms modulo 36000, divided by 10, turns 3600° every 36 s, which is 100° per
        // second.
        double spin = (Minecraft.func_71386_F() % 36000L) / 10.0;
        ChakraSprites.bind(ChakraSprites.MANTLE);
        for (int i = 0; i < 3; i++) {
            GL11.glPushMatrix();
            // Rings 0 and 2 spin one way and ring 1 the other.
            GL11.glRotated(i % 2 == 0 ? spin : -spin, 0, 1, 0);
            ChakraEvolutionVfx.tint(color(i), 0.5F);
            // Each ring is 0.6 wider than the last, with bands of 1.1–1.3, 1.7–1.9 and 2.3–2.5,
            // and a little taller each time.
            ChakraEvolutionVfx.ring(1.1F + i * 0.6F, 1.3F + i * 0.6F, 0.04F + i * 0.01F, 32);
            GL11.glPopMatrix();
        }
    }
}
