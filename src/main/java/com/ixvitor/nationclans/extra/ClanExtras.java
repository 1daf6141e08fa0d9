package com.ixvitor.nationclans.extra;

import net.minecraft.entity.player.EntityPlayerMP;

/** Nucleo dos extras: mensagens, jogadores online, recompensas, missoes e acoes do /clacentral. */
public final class ClanExtras {
    private ClanExtras() {}

    public static void announce(String text) {
    }

    public static EntityPlayerMP online(String name) {
        return null;
    }

    public static String duration(long ms) {
        return "";
    }

    public static void msg(EntityPlayerMP p, String text) {
    }

    public static String clanName(String clan) {
        return clan;
    }

    public static ExtraData.Player extra(EntityPlayerMP p) {
        return ExtraData.get(p.func_110124_au());
    }

    public static void mission(EntityPlayerMP p, String type, long amount) {
    }

    public static void grant(EntityPlayerMP p, ExtraConfig.Reward reward, String label) {
    }

    public static void action(EntityPlayerMP p, String action, String payload) {
    }
}
