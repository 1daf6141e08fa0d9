package com.ixvitor.nationclans.combat;

/**
 * Static-only. damage, chakra, finite and number all throw IllegalStateException, so callers must
 * expect that exception.
 */
public final class SkillBalance {
    private SkillBalance() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static float damage(boolean premium, int premiumIndex, double premiumAdjustment,
            boolean defending, double defenseMultiplier, double maxDamage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int chakra(int index, double regeneration, int maxChakra) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean finite(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static String number(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
