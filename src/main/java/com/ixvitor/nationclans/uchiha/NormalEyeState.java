package com.ixvitor.nationclans.uchiha;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * The eye family each player has without an awakened state (OcularMotion's families), by entity id
 * for the current world; the UUID guards against an id reused by another entity.
 */
final class NormalEyeState {
    private static final class Stamp {
        UUID uuid;
        int family;
        long seen;

        private Stamp() {
        }
    }

    private static Map<Integer, Stamp> KNOWN;
    private static Object world;

    static {
        KNOWN = new ConcurrentHashMap<Integer, Stamp>();
    }

    private NormalEyeState() {
    }

    static void clear() {
        KNOWN.clear();
        world = null;
    }

    /**
     * Both styleFor and family take an entity id: family gives the family, styleFor the frame its
     * normal eyes show (0 none, also while the normal eyes option is off).
     */
    static int styleFor(int entity) {
        return OcularMotion.normalEyes ? OcularMotion.style(1, family(entity), 0) : 0;
    }

    private static Minecraft sync() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != world) {
            KNOWN.clear();
            world = mc.field_71441_e;
        }
        // families not refreshed for five minutes are dropped
        long old = Minecraft.func_71386_F() - 300000L;
        for (Iterator<Stamp> it = KNOWN.values().iterator(); it.hasNext();) if (it.next().seen < old) it.remove();
        return mc;
    }

    /**
     * The receive method records the family sent for an entity (0 forgets it).
     */
    static void receive(int entity, int family) {
        Minecraft mc = sync();
        if (family <= 0) {
            KNOWN.remove(entity);
            return;
        }
        Entity e = world == null ? null : mc.field_71441_e.func_73045_a(entity);
        Stamp stamp = new Stamp();
        stamp.uuid = e == null ? null : e.func_110124_au();
        stamp.family = family;
        stamp.seen = Minecraft.func_71386_F();
        KNOWN.put(entity, stamp);
    }

    static int family(int entity) {
        Minecraft mc = sync();
        Stamp stamp = KNOWN.get(entity);
        Entity e = stamp == null || world == null ? null : mc.field_71441_e.func_73045_a(entity);
        if (e == null) return 0;
        if (stamp.uuid == null) stamp.uuid = e.func_110124_au();
        else if (!stamp.uuid.equals(e.func_110124_au())) {
            KNOWN.remove(entity);
            return 0;
        }
        return stamp.family;
    }
}
