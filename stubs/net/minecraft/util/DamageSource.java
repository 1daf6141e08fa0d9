// Stand-in for Minecraft 1.7.10 (host): the cause of damage, with the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public DamageSource(String type) {}

    /** The entity responsible for the damage, or null. */
    public Entity func_76346_g() { return null; }

    public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }
}
