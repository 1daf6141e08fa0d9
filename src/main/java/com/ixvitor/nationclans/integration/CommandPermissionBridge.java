package com.ixvitor.nationclans.integration;

import com.ixvitor.nationclans.Refs;

public final class CommandPermissionBridge {

    private CommandPermissionBridge() {
    }

    /**
     * On a Bukkit hybrid server, declares the staff node of the commands (Refs.PERM_ADMIN, given
     * to operators by default) so permission plugins know it. Without Bukkit there is nothing to do.
     */
    public static void register() {
        try {
            Object manager = Class.forName("org.bukkit.Bukkit").getMethod("getPluginManager").invoke(null);
            Class<?> permission = Class.forName("org.bukkit.permissions.Permission");
            Class<?> byDefault = Class.forName("org.bukkit.permissions.PermissionDefault");
            Object node = permission.getConstructor(String.class, String.class, byDefault).newInstance(Refs.PERM_ADMIN,
                    "Staff do NationClans: /clan, /clanadmin, /claadmin, /poderadmin", byDefault.getField("OP").get(null));
            manager.getClass().getMethod("addPermission", permission).invoke(manager, node);
        } catch (Throwable absentOrDeclared) {
            // No Bukkit, or the node is already declared (a second start).
        }
    }

}
