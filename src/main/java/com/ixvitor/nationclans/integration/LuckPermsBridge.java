package com.ixvitor.nationclans.integration;

import java.util.UUID;
import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;

/** LuckPerms v5 reached by reflection, so the mod runs without it. */
public final class LuckPermsBridge {

    private static Logger LOG;
    private static Object api;
    private static boolean resolved;

    static {
        LOG = Logger.getLogger("NationClans");
    }

    private LuckPermsBridge() {
    }

    /** The LuckPerms API, looked up once; null (logged once) when LuckPerms is absent. */
    private static Object api() {
        if (!resolved) {
            resolved = true;
            try {
                api = Class.forName("net.luckperms.api.LuckPermsProvider").getMethod("get").invoke(null);
            } catch (Throwable absent) {
                LOG.info("[NationClans] LuckPerms ausente; permissoes pelo nivel de operador.");
            }
        }
        return api;
    }

    /**
     * False when LuckPerms is absent, the user is not loaded or the check fails.
     */
    public static boolean has(EntityPlayerMP mp, String perm) {
        Object lp = api();
        if (lp == null) return false;
        try {
            Object users = lp.getClass().getMethod("getUserManager").invoke(lp);
            Object user = users.getClass().getMethod("getUser", UUID.class).invoke(users, mp.func_110124_au());
            if (user == null) return false;
            Object cached = user.getClass().getMethod("getCachedData").invoke(user);
            Object perms = cached.getClass().getMethod("getPermissionData").invoke(cached);
            Object result = perms.getClass().getMethod("checkPermission", String.class).invoke(perms, perm);
            return (Boolean) result.getClass().getMethod("asBoolean").invoke(result);
        } catch (Throwable ex) {
            return false;
        }
    }
}
