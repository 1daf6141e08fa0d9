package com.ixvitor.nationclans.premium;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

/** Reflective permission-node checks, including Bukkit. No direct dependency. */
public final class PremiumPermissions {
    private PremiumPermissions() {}

    /**
     * Reflective handles guarded by resolved; null when LuckPerms or Bukkit is absent.
     */
    private static Method provider, manager, user, cached, permissions, check, asBoolean, bukkitPlayer, bukkitHas;
    private static boolean resolved;

    private static void resolve() {
        resolved = true;
        try {
            provider = Class.forName("net.luckperms.api.LuckPermsProvider").getMethod("get");
            manager = Class.forName("net.luckperms.api.LuckPerms").getMethod("getUserManager");
            user = Class.forName("net.luckperms.api.model.user.UserManager").getMethod("getUser", UUID.class);
            cached = Class.forName("net.luckperms.api.model.PermissionHolder").getMethod("getCachedData");
            permissions = Class.forName("net.luckperms.api.cacheddata.CachedDataManager").getMethod("getPermissionData");
            check = Class.forName("net.luckperms.api.cacheddata.CachedPermissionData").getMethod("checkPermission", String.class);
            asBoolean = Class.forName("net.luckperms.api.util.Tristate").getMethod("asBoolean");
        } catch (Throwable absent) {
            provider = null;
        }
        try {
            bukkitPlayer = Class.forName("org.bukkit.Bukkit").getMethod("getPlayer", UUID.class);
            bukkitHas = Class.forName("org.bukkit.permissions.Permissible").getMethod("hasPermission", String.class);
        } catch (Throwable absent) {
            bukkitPlayer = null;
        }
    }

    /**
     * LuckPerms when present, else Bukkit when present, else false; a user or player that cannot be
     * found, or a failing check, gives false.
     */
    public static boolean has(EntityPlayerMP player, String node) {
        if (!resolved) resolve();
        try {
            if (provider != null) {
                Object u = user.invoke(manager.invoke(provider.invoke(null)), player.func_110124_au());
                return u != null && (Boolean) asBoolean.invoke(check.invoke(permissions.invoke(cached.invoke(u)), node));
            }
            if (bukkitPlayer != null) {
                Object p = bukkitPlayer.invoke(null, player.func_110124_au());
                return p != null && (Boolean) bukkitHas.invoke(p, node);
            }
        } catch (Throwable failed) {
            return false;
        }
        return false;
    }

    /**
     * Drops the cached handles; the next check looks them up again.
     */
    public static void reset() {
        provider = manager = user = cached = permissions = check = asBoolean = bukkitPlayer = bukkitHas = null;
        resolved = false;
    }
}
