package com.ixvitor.nationclans.extra;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

/** Titulos na tela, sufixos e vitorias de cla. */
public final class ClanSocial {
    private ClanSocial() {}

    public static void title(EntityPlayerMP p, String title, String subtitle, int ms) {
    }

    public static void warSuffix(List<EntityPlayerMP> winners) {
    }

    public static void clanWon(String clan, List<EntityPlayerMP> winners) {
    }
}
