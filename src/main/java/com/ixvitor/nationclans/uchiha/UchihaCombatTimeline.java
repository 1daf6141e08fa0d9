package com.ixvitor.nationclans.uchiha;

/**
 * The timing curves of the combat effects.
 */
public final class UchihaCombatTimeline
{
    private UchihaCombatTimeline() {
    }

    /**
     * Smoothstep of value clamped to 0..1.
     */
    public static float smooth(float value) {
        return GoukakyuuMath.smooth(value);
    }

    /**
     * Opacity at time (s) of an effect lasting seconds: in over 0.2 s, out over the last 0.4 s.
     */
    public static float fade(float time, float seconds) {
        return Math.max(0F, Math.min(1F, Math.min(time / 0.2F, (seconds - time) / 0.4F)));
    }

    /**
     * How far a caster's arms are raised (0..1) by a technique of kind lasting time seconds, at age
     * ticks (plus sample) into it: up over the first fifth, held, down over the last third; a
     * block holds them up to the end, a cast of a seal (SIGIL) only halfway.
     */
    public static float pose(int kind,float time,int stage,int age,float sample) {
        float t = (age + sample) / 20F / Math.max(0.05F, time);
        float up = smooth(t / 0.2F), down = stage == TechniqueFxStyle.BLOCK ? 0F : smooth((t - 0.66F) / 0.34F);
        return up * (1F - down) * (kind == TechniqueFxStyle.SIGIL ? 0.5F : 1F);
    }

    /** Share of the Susanoo's ribs grown, seconds into its stage. */
    public static float guardianRibs(float seconds) {
        return smooth(seconds / 0.8F);
    }

    /** The skull and crown rise once the ribs are half grown. */
    public static float guardianCrown(float seconds) {
        return smooth((seconds - 0.4F) / 0.7F);
    }

    /** Ember strength: growth (0..1) with a flicker. */
    public static float guardianEmbers(float seconds, float growth) {
        return growth * (0.75F + 0.25F * (float) Math.sin(seconds * 7.0));
    }
}
