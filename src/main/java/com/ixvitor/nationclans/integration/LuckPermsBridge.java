package com.ixvitor.nationclans.integration;

import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;

public final class LuckPermsBridge {

    private static Logger LOG;
    private static Object api;
    private static boolean resolved;

    // Falha já ao carregar a classe fora do JAR completo.
    static {
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private LuckPermsBridge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object api() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * has() never returns true or false. Class initialization fails first and raises
     * ExceptionInInitializerError, and after that NoClassDefFoundError.
     */
    public static boolean has(EntityPlayerMP mp, String perm) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
