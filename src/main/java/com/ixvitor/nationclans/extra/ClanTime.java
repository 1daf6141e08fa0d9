package com.ixvitor.nationclans.extra;

import java.util.List;

/** Horarios no fuso de Brasilia. */
public final class ClanTime {
    private ClanTime() {}

    public static long nextScheduled(List<Integer> days, String start, long now) {
        return 0;
    }
}
