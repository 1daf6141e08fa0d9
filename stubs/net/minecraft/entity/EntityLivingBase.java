// Stand-in for Minecraft 1.7.10 (host): health, potion effects and the damage path, which fires
// LivingAttackEvent, LivingHurtEvent and LivingDeathEvent as Forge does.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private float health;
    protected float maxHealth = 20.0F;
    public float field_70759_as, field_70758_at, field_70761_aq, field_70760_ar;
    private final Map<Integer, PotionEffect> potions = new HashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world) {
        super(world);
        health = maxHealth;
    }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return maxHealth; }

    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, func_110138_aP())); }

    public void func_70691_i(float amount) { if (health > 0) func_70606_j(health + amount); }

    public boolean func_70089_S() { return !field_70128_L && health > 0; }

    public void func_70690_d(PotionEffect effect) { potions.put(effect.func_76456_a(), effect); }

    public void func_82170_o(int id) { potions.remove(id); }

    public boolean func_70644_a(Potion potion) { return potions.containsKey(potion.field_76415_H); }

    /**
     * Unlike Minecraft, no invulnerability window, armour, resistance or absorption reduces the
     * damage and no knockback is given, so only LivingHurtEvent can change the amount.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p == null || field_70170_p.field_72995_K || !func_70089_S()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.ammount;
        if (amount <= 0) return false;
        func_70606_j(health - amount);
        if (health <= 0) func_70645_a(source);
        return true;
    }

    /** Death: the event may cancel it; otherwise the entity dies. */
    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // Raises health to 1, whereas Minecraft just returns and leaves health at zero when
            // the death event is cancelled.
            if (health <= 0) health = 1.0F;
            return;
        }
        health = 0;
        onDied();
    }

    /** Host: what follows a death (removal for mobs, respawn for players). */
    protected void onDied() { func_70106_y(); }

    public void func_70071_h_() {
        super.func_70071_h_();
        for (Integer id : new java.util.ArrayList<Integer>(potions.keySet())) if (!potions.get(id).tick()) potions.remove(id);
    }
}
