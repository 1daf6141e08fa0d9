package com.ixvitor.nationclans.combat;

import com.ixvitor.nationclans.premium.PremiumConfig;

import java.util.Locale;

/**
 * The limits every skill number keeps: damage from the premium table and scales,
 * chakra costs, finite checks and the way numbers are shown.
 */
public final class SkillBalance {
    private SkillBalance() {}

    /**
     * A skill's damage: the premium table's coefficient for that skill (1 for others) times the
     * adjustment, cut by the defense multiplier when the target defends; 0 to maxDamage, and 0
     * for anything not finite.
     */
    public static float damage(boolean premium, int premiumIndex, double premiumAdjustment,
            boolean defending, double defenseMultiplier, double maxDamage) {
        double[] table = PremiumConfig.skillDamage;
        double value = (premium ? table[Math.max(0, Math.min(table.length - 1, premiumIndex))] : 1.0D) * premiumAdjustment;
        if (defending) value *= Math.max(0.0D, Math.min(1.0D, defenseMultiplier));
        if (!finite(value) || !finite(maxDamage)) return 0.0F;
        return (float) Math.max(0.0D, Math.min(maxDamage, value));
    }

    /**
     * A premium skill's chakra cost: its energy cost times the Ki cost setting, less the
     * refund fraction; never below 0 nor above the player's maximum chakra.
     */
    public static int chakra(int index, double refund, int maxChakra) {
        int[] costs = PremiumConfig.energyCosts;
        double cost = costs[Math.max(0, Math.min(costs.length - 1, index))] * PremiumConfig.kiCost
                * (1.0D - Math.max(0.0D, Math.min(1.0D, finite(refund) ? refund : 0.0D)));
        return (int) Math.max(0L, Math.min(Math.max(0, maxChakra), Math.round(cost)));
    }

    public static boolean finite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /** Whole numbers without decimals, others with one ("12", "2.5"); "0" for anything not finite. */
    public static String number(double value) {
        if (!finite(value)) return "0";
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }
}
