package com.ixvitor.nationclans.extra;

import net.minecraft.entity.player.EntityPlayerMP;

/** Teleporte entre dimensoes. */
public final class ClanTeleport {
    private ClanTeleport() {}

    /** False for a missing or unset point. */
    public static boolean to(EntityPlayerMP p, ExtraConfig.Point pt) {
        return pt != null && pt.definido && to(p, pt.dimensao, pt.x, pt.y, pt.z, pt.yaw, pt.pitch);
    }

    /** Changes dimension through the server when needed, then places the player; true on success. */
    public static boolean to(EntityPlayerMP p, int dim, double x, double y, double z, float yaw, float pitch) {
        try {
            if (p.field_71093_bK != dim) p.field_71133_b.func_71203_ab().func_72356_a(p, dim);
            if (p.field_71093_bK != dim) return false;
            p.field_70177_z = yaw;
            p.field_70125_A = pitch;
            p.func_70634_a(x, y, z);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
