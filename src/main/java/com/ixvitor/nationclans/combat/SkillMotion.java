package com.ixvitor.nationclans.combat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public final class SkillMotion {
    /**
     * A compile-time constant: 0.65 is copied into callers, and they can read it without
     * initializing SkillMotion even though every method here throws. Changing it requires
     * recompiling those callers.
     */
    public static final double MAX_SPEED = 0.65D;
    private SkillMotion() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean horizontal(EntityLivingBase target, double x, double y, double z) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean pull(EntityLivingBase target, double x, double y, double z, double forward) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean damage(EntityLivingBase target, DamageSource source, float amount) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static boolean comboDamage(EntityLivingBase target, DamageSource source, float amount) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static boolean finite(double value) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
