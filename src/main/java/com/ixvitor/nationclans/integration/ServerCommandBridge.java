package com.ixvitor.nationclans.integration;

import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;

public final class ServerCommandBridge {

    private static Logger LOG;

    // Falha já ao carregar a classe fora do JAR completo.
    static {
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private ServerCommandBridge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The failing initializer runs first, so runAsPlayer never runs a command. The call surfaces
     * as ExceptionInInitializerError, and afterwards as NoClassDefFoundError.
     */
    public static boolean runAsPlayer(EntityPlayerMP mp, String command) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

}
