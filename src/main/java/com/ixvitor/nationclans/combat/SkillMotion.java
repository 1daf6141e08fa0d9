package com.ixvitor.nationclans.combat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public final class SkillMotion {
    /**
     * SkillMotion moves no entity faster than this, along the ground or up and down.
     */
    public static final double MAX_SPEED = 0.65D;
    private SkillMotion() {}
    /** Sets the target's motion, the ground part and the vertical part each held to MAX_SPEED. */
    public static boolean horizontal(EntityLivingBase target, double x, double y, double z) {
        if (target == null || !finite(x) || !finite(y) || !finite(z)) return false;
        double flat = Math.sqrt(x * x + z * z), scale = flat > MAX_SPEED ? MAX_SPEED / flat : 1.0D;
        target.field_70159_w = x * scale;
        target.field_70181_x = Math.max(-MAX_SPEED, Math.min(MAX_SPEED, y));
        target.field_70179_y = z * scale;
        target.field_70133_I = true;
        return true;
    }
    /** Moves the target toward the point at the forward speed (held to MAX_SPEED). */
    public static boolean pull(EntityLivingBase target, double x, double y, double z, double forward) {
        if (target == null || !finite(x) || !finite(y) || !finite(z) || !finite(forward)) return false;
        double dx = x - target.field_70165_t, dy = y - target.field_70163_u, dz = z - target.field_70161_v;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length < 0.01D) return false;
        double speed = Math.min(forward, length) / length;
        return horizontal(target, dx * speed, dy * speed, dz * speed);
    }
    /** A skill hit: lands even during the target's hurt time; nothing for a dead target or a bad amount. */
    public static boolean damage(EntityLivingBase target, DamageSource source, float amount) {
        if (target == null || !target.func_70089_S() || !finite(amount) || amount <= 0.0F) return false;
        target.field_70172_ad = 0;
        return target.func_70097_a(source, amount);
    }
    /** A hit inside a combo: it leaves no hurt time and no push, so the next hit lands in full. */
    public static boolean comboDamage(EntityLivingBase target, DamageSource source, float amount) {
        if (target == null) return false;
        double mx = target.field_70159_w, my = target.field_70181_x, mz = target.field_70179_y;
        boolean hit = damage(target, source, amount);
        target.field_70172_ad = 0;
        target.field_70159_w = mx; target.field_70181_x = my; target.field_70179_y = mz;
        return hit;
    }
    private static boolean finite(double value) { return SkillBalance.finite(value); }
}
