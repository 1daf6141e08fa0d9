package com.ixvitor.nationclans.premium;

import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayerMP;

/** Reflective permission-node checks, including Bukkit. No direct dependency. */
public final class PremiumPermissions {
    private PremiumPermissions() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Reflective handles guarded by resolved, which stay null because resolve throws.
     */
    private static Method provider, manager, user, cached, permissions, check, asBoolean, bukkitPlayer, bukkitHas;
    private static boolean resolved;

    private static void resolve() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Throws for every player and node, so it never grants or denies a permission.
     */
    public static boolean has(EntityPlayerMP player, String node) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Throws, so the cached handles cannot be cleared.
     */
    public static void reset() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
