// Stand-in for Minecraft 1.7.10 (host): a dimension's entities and time.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public abstract class World {
    public final WorldProvider field_73011_w;
    public boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    private long totalTime;

    protected World(int dimension, boolean remote) {
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = remote;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        entity.field_71093_bK = field_73011_w.field_76574_g;
        entity.field_70128_L = false;
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    public Entity func_73045_a(int id) {
        for (Object o : field_72996_f) if (((Entity) o).func_145782_y() == id) return (Entity) o;
        return null;
    }

    /** Plays a sound at the entity for the players near it (the host has no audio). */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {}

    public long func_82737_E() { return totalTime; }

    /** Host: one tick of every entity; dead non-players are removed. */
    public void tick() {
        totalTime++;
        for (Object o : new ArrayList<Object>(field_72996_f)) {
            Entity e = (Entity) o;
            if (e.field_70128_L && !(e instanceof EntityPlayer)) { func_72900_e(e); continue; }
            e.func_70071_h_();
        }
    }

    public void func_82738_a(long time) { totalTime = time; }

    /** Ray against the world's blocks: the stand-in world has none, so nothing is hit. */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) { return null; }
}
