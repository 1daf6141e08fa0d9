package com.ixvitor.nationclans.integration;

import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public final class ServerCommandBridge {

    private static Logger LOG;

    static {
        LOG = Logger.getLogger("NationClans");
    }

    private ServerCommandBridge() {
    }

    /**
     * Runs a command line as the player: through Bukkit's performCommand when Bukkit is present (so
     * its permission plugins see the player), otherwise through the vanilla command manager.
     */
    public static boolean runAsPlayer(EntityPlayerMP mp, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            Object player = Class.forName("org.bukkit.Bukkit").getMethod("getPlayerExact", String.class).invoke(null, mp.func_70005_c_());
            if (player != null) return (Boolean) player.getClass().getMethod("performCommand", String.class).invoke(player, line);
        } catch (ClassNotFoundException absent) {
        } catch (Throwable ex) {
            LOG.warning("[NationClans] Bukkit falhou ao executar /" + line + " por " + mp.func_70005_c_() + ": " + ex);
        }
        MinecraftServer srv = MinecraftServer.func_71276_C();
        return srv != null && srv.func_71187_D().func_71556_a(mp, line) > 0;
    }

}
