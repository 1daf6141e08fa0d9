// Stand-in for Minecraft 1.7.10 (host): a mob or NPC with a custom name.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    private String customName = "";

    public EntityLiving(World world) { super(world); }

    public void func_94058_c(String name) { customName = name; }

    public String func_94057_bL() { return customName; }

    public boolean func_94056_bM() { return !customName.isEmpty(); }

    public String func_70005_c_() { return func_94056_bM() ? customName : super.func_70005_c_(); }

    /** Host: sets the maximum health and heals to it. */
    public void setMaxHealth(float value) { maxHealth = value; func_70606_j(value); }
}
