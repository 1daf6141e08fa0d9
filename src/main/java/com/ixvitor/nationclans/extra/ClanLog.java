package com.ixvitor.nationclans.extra;

/** Registro das acoes do cla em arquivos por dia. */
public final class ClanLog {
    private ClanLog() {}

    public static void log(String who, String type, String text) {
    }
}
