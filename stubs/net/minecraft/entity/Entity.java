// Stand-in for Minecraft 1.7.10 (host): position, rotation, dimension, id, UUID and Forge entity data,
// saved and loaded as NBT.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public int field_71093_bK;
    public boolean field_70128_L;
    public int field_70173_aa;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_70172_ad;
    public boolean field_70133_I;
    private boolean sneaking;
    protected UUID entityUniqueID = UUID.randomUUID();
    private int entityId = nextEntityId++;
    private int fire;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null) this.field_71093_bK = world.field_73011_w.field_76574_g;
    }

    public int func_145782_y() { return entityId; }

    public void func_145769_d(int id) { entityId = id; }

    public UUID func_110124_au() { return entityUniqueID; }

    public String func_70005_c_() { return getClass().getSimpleName(); }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        field_70177_z = yaw; field_70125_A = pitch;
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70106_y() { field_70128_L = true; }

    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public void func_70066_B() { fire = 0; }

    /**
     * Counts only the fire timer, whereas Minecraft also checks fire immunity and, on the client,
     * the synced burning flag.
     */
    public boolean func_70027_ad() { return fire > 0; }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Always false here, because no code sets this private flag; Minecraft reads sneaking from the
     * entity's synced flags.
     */
    public boolean func_70093_af() { return sneaking; }

    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Forge: data kept with the entity. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    /** Saves the entity (Forge: its entity data as ForgeData). */
    public void func_70109_d(NBTTagCompound tag) { if (customEntityData != null) tag.func_74782_a("ForgeData", customEntityData); }

    /** Loads what func_70109_d saved. */
    public void func_70020_e(NBTTagCompound tag) { if (tag.func_74764_b("ForgeData")) customEntityData = tag.func_74775_l("ForgeData"); }

    /** One tick of the entity's life. */
    public void func_70071_h_() {
        // Unlike Minecraft, burning deals no damage and water, lava and the void are not checked;
        // the tick only advances the age and counts the timers down.
        field_70173_aa++;
        field_70169_q = field_70165_t; field_70167_r = field_70163_u; field_70166_s = field_70161_v;
        if (fire > 0) fire--;
        if (field_70172_ad > 0) field_70172_ad--;
    }
}
