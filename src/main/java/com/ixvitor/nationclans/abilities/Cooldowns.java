/*
 * Keeps per-player ability cooldowns as end times in ms in one static concurrent map keyed
 * "uuid:ability". ready, left and leftMillis read an entry and drop it once it has ended, and
 * start sets or removes one. clear removes all of a player's entries and CastFeedback's. snapshot
 * copies the running ones out, and restore writes back those still in the future and reports them
 * to CastFeedback.
 */
package com.ixvitor.nationclans.abilities;

import com.ixvitor.nationclans.combat.CastFeedback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Cooldowns {
    /** player:ability -> end time (ms). */
    private static Map<String, Long> END;

    static {
        END = new ConcurrentHashMap<String, Long>();
    }

    private Cooldowns() {
    }

    private static String key(UUID uuid, String abilityId) {
        return uuid + ":" + abilityId;
    }

    public static boolean ready(UUID uuid, String abilityId) {
        return leftMillis(uuid, abilityId) <= 0;
    }

    /** Whole seconds left, rounded up. */
    public static int left(UUID uuid, String abilityId) {
        // Rounded up, for example 1500 ms gives 2, 1 ms gives 1 and 0 gives 0.
        return (int) ((leftMillis(uuid, abilityId) + 999) / 1000);
    }

    public static long leftMillis(UUID uuid, String abilityId) {
        Long end = END.get(key(uuid, abilityId));
        if (end == null) return 0;
        long left = end - System.currentTimeMillis();
        // Ended entries are removed lazily, when they are read.
        if (left <= 0) END.remove(key(uuid, abilityId));
        return Math.max(0, left);
    }

    public static void start(UUID uuid, String abilityId, int seconds) {
        // A cooldown of 0 or less clears the entry, so the ability is ready at once.
        if (seconds <= 0) END.remove(key(uuid, abilityId));
        else END.put(key(uuid, abilityId), System.currentTimeMillis() + seconds * 1000L);
    }

    public static void clear(UUID uuid) {
        String prefix = uuid + ":";
        // The trailing colon makes the prefix match only this UUID's keys.
        for (Iterator<String> it = END.keySet().iterator(); it.hasNext(); ) if (it.next().startsWith(prefix)) it.remove();
        CastFeedback.clear(uuid);
    }

    /**
     * Running cooldowns of a player: ability -> end time (ms).
     */
    public static Map<String, Long> snapshot(UUID uuid) {
        Map<String, Long> out = new HashMap<String, Long>();
        String prefix = uuid + ":";
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : END.entrySet())
            if (e.getKey().startsWith(prefix) && e.getValue() > now) out.put(e.getKey().substring(prefix.length()), e.getValue());
        return out;
    }

    /** Puts back the cooldowns of a snapshot that have not ended yet, and shows them on the client. */
    public static void restore(UUID uuid, Map<String, Long> ends) {
        if (ends == null) return;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : ends.entrySet()) {
            if (e.getValue() <= now) continue;
            END.put(key(uuid, e.getKey()), e.getValue());
            // Both durations passed are the time still left, in ms.
            CastFeedback.cooldown(uuid, e.getKey(), e.getValue() - now, e.getValue() - now);
        }
    }
}
