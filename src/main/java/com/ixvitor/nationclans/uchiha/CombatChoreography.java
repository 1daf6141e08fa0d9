package com.ixvitor.nationclans.uchiha;

/**
 * How a clan aura's rise moves its player: its length per stage and the angle of each body part
 * between two stages.
 */
public final class CombatChoreography {
    private CombatChoreography() { }
    /** ms a stage (tier) takes to rise. */
    public static int duration(int tier) { return 900 + 250 * Math.max(0, tier); }
    private static float smooth(float x) { return UchihaCombatTimeline.smooth(x); }

    /**
     * The X angle (radians) of body part index (0 head, 1 body, 2 right arm, 3 left arm) at progress
     * 0..1 from stage from to stage to, scaled by combat (0..1): higher stages lift the head and
     * spread the arms further.
     */
    public static float pose(int index, float progress, int from, int to, float combat) {
        float a = angle(index, from), b = angle(index, to);
        return (a + (b - a) * smooth(progress)) * combat;
    }

    private static float angle(int index, int stage) {
        return index == 0 ? -0.06F * stage : index >= 2 ? -0.3F - 0.22F * stage : 0F;
    }
}
