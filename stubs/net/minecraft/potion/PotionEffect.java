// Stand-in for Minecraft 1.7.10 (host): an active potion effect that counts down each tick.
package net.minecraft.potion;

public class PotionEffect {
    private final int id;
    private int duration;

    public PotionEffect(int id, int duration, int amplifier) { this.id = id; this.duration = duration; }

    public int func_76456_a() { return id; }

    /** Host: one tick passes; false once it has run out. */
    public boolean tick() { return --duration > 0; }
}
