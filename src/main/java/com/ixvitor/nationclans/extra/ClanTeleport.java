package com.ixvitor.nationclans.extra;

import net.minecraft.entity.player.EntityPlayerMP;

/** Teleporte entre dimensoes. */
public final class ClanTeleport {
    private ClanTeleport() {}

    public static boolean to(EntityPlayerMP p, ExtraConfig.Point pt) {
        return false;
    }

    public static boolean to(EntityPlayerMP p, int dim, double x, double y, double z, float yaw, float pitch) {
        return false;
    }
}
