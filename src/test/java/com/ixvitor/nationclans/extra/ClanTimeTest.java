/*
 * Checks ClanTime.nextScheduled, which finds the next moment after now that matches a set of
 * weekdays and an H:MM time in Sao Paulo local time. It returns 0 when the input cannot be read.
 */
package com.ixvitor.nationclans.extra;

import static org.junit.Assert.assertEquals;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ClanTimeTest {
    /**
     * Turns a local date-time into epoch millis at the fixed -03:00 offset of that zone.
     */
    private static long br(String local) {
        return ZonedDateTime.parse(local + "-03:00[America/Sao_Paulo]").toInstant().toEpochMilli();
    }

    /**
     * A null or empty weekday list allows any day, so 20:00 later today is chosen, while 10:00 has
     * already passed and rolls to tomorrow. Weekday 1 gives the next Monday.
     */
    @Test public void nextScheduledInBrasiliaTime() {
        long now = br("2025-03-05T15:00"); // a Wednesday
        assertEquals(br("2025-03-05T20:00"), ClanTime.nextScheduled(null, "20:00", now));
        assertEquals(br("2025-03-06T10:00"), ClanTime.nextScheduled(Collections.<Integer>emptyList(), "10:00", now));
        assertEquals(br("2025-03-10T20:00"), ClanTime.nextScheduled(Arrays.asList(1), "20:00", now));
        // Among Sunday (7) and Friday (5) the nearer Friday wins, and a one-digit hour such as
        // 8:30 is accepted.
        assertEquals(br("2025-03-07T08:30"), ClanTime.nextScheduled(Arrays.asList(7, 5), "8:30", now));
        // strictly after now: the same weekday and time is next week
        assertEquals(br("2025-03-12T15:00"), ClanTime.nextScheduled(Arrays.asList(3), "15:00", now));
    }

    /**
     * An hour of 25, a non-numeric time, a null time and weekday 9 each yield 0.
     */
    @Test public void badInputGivesZero() {
        long now = br("2025-03-05T15:00");
        assertEquals(0, ClanTime.nextScheduled(null, "25:00", now));
        assertEquals(0, ClanTime.nextScheduled(null, "oito", now));
        assertEquals(0, ClanTime.nextScheduled(null, null, now));
        assertEquals(0, ClanTime.nextScheduled(Arrays.asList(9), "20:00", now));
    }
}
