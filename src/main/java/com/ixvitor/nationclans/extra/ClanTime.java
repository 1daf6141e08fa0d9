package com.ixvitor.nationclans.extra;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.List;

/** Horarios no fuso de Brasilia. */
public final class ClanTime {
    private ClanTime() {}

    static final ZoneId BR = ZoneId.of("America/Sao_Paulo");

    /**
     * Next "HH:mm" Brasilia time strictly after now on one of days (1=Monday..7=Sunday; null or
     * empty = every day), in epoch ms; 0 for a bad time or when no listed day is valid.
     */
    public static long nextScheduled(List<Integer> days, String start, long now) {
        try {
            LocalTime at = LocalTime.parse(start.trim(), DateTimeFormatter.ofPattern("H:mm"));
            ZonedDateTime base = Instant.ofEpochMilli(now).atZone(BR);
            for (int i = 0; i <= 7; i++) {
                ZonedDateTime t = base.toLocalDate().plusDays(i).atTime(at).atZone(BR);
                long ms = t.toInstant().toEpochMilli();
                if (ms > now && (days == null || days.isEmpty() || days.contains(t.getDayOfWeek().getValue()))) return ms;
            }
        } catch (RuntimeException e) {
            // unreadable time: no schedule
        }
        return 0;
    }

    /** Day of a moment in Brasilia time, e.g. "2025-03-05". */
    static String day(long now) {
        return Instant.ofEpochMilli(now).atZone(BR).toLocalDate().toString();
    }

    /** Hour of a moment in Brasilia time, e.g. "2025-03-05T14". */
    static String hour(long now) {
        return String.format("%sT%02d", day(now), Instant.ofEpochMilli(now).atZone(BR).getHour());
    }

    /** ISO week of a moment in Brasilia time, e.g. "2025-W07". */
    static String week(long now) {
        ZonedDateTime t = Instant.ofEpochMilli(now).atZone(BR);
        return String.format("%d-W%02d", t.get(IsoFields.WEEK_BASED_YEAR), t.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }
}
