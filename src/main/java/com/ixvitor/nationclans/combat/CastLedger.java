package com.ixvitor.nationclans.combat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The client's record of its casts: requests waiting for the server's answer (given up after
 * 2 s, kept 10 s more so a late answer still sets its timer), cooldown timers by key, the global
 * cooldown and the server clock's offset, estimated from the quickest round trip seen.
 */
public final class CastLedger {
    private Map<Integer, Pending> pending;
    private Map<Integer, Pending> retired;
    private Map<String, Timer> timers;
    private int sequence;
    private long globalEnd;
    private long syncSent;
    private double skew;
    private long best;
    private boolean primed;

    public CastLedger() {
        pending = new HashMap<Integer, Pending>();
        retired = new HashMap<Integer, Pending>();
        timers = new HashMap<String, Timer>();
    }

    /**
     * Keys are trimmed and upper-cased; null is "".
     */
    public static String key(String key) {
        return key == null ? "" : key.trim().toUpperCase(Locale.ROOT);
    }

    /** A new request id, or 0 while that key waits for an answer or is cooling down. */
    public int request(String key, long now) {
        String k = key(key);
        if (k.isEmpty() || isPending(k) || left(k, now) > 0 || now < globalEnd) return 0;
        pending.put(++sequence, new Pending(k, now));
        return sequence;
    }

    public boolean isPending(String key) {
        String k = key(key);
        for (Pending p : pending.values()) if (p.key.equals(k)) return true;
        return false;
    }

    /** Gives up the requests unanswered for 2 s; returns how many. */
    public int expire(long now) {
        int given = 0;
        for (Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Pending> e = it.next();
            if (now - e.getValue().sent < 2000L) continue;
            it.remove();
            e.getValue().retire = now + 10000L;
            retired.put(e.getKey(), e.getValue());
            given++;
        }
        for (Iterator<Pending> it = retired.values().iterator(); it.hasNext(); ) if (it.next().retire <= now) it.remove();
        return given;
    }

    public void syncSent(long now) {
        syncSent = now;
    }

    /**
     * Takes the server's clock and the local send and receive times of one round trip; keeps the
     * server-minus-local clock offset measured at the trip's midpoint, from the quickest trip seen.
     * adjusted takes the same three times, in the same order.
     */
    private void observe(long serverNow, long received, long sent) {
        long trip = received - sent;
        if (trip < 0 || primed && trip > best) return;
        best = trip;
        skew = serverNow - (sent + received) / 2.0D;
        primed = true;
    }

    private long adjusted(long serverNow, long received, long sent) {
        long local = primed ? Math.round(serverNow - skew) : (sent + received) / 2;
        return Math.max(sent, Math.min(received, local));
    }

    /**
     * Applies the server's answer and returns its status, or -1 for the answer to a request that is
     * unknown (stale or replayed) or was given up (its timer is still set).
     */
    public int receive(MsgCastResult result, long now) {
        String k = key(result.key);
        if (result.status == MsgCastResult.SYNC) {
            if (syncSent > 0) observe(result.serverNow, now, syncSent);
            syncSent = 0;
            return result.status;
        }
        if (result.status == MsgCastResult.CLEAR) {
            if (k.isEmpty()) timers.clear();
            else timers.remove(k);
            return result.status;
        }
        Pending p = result.id == 0 ? null : pending.remove(result.id);
        Pending late = result.id == 0 || p != null ? null : retired.remove(result.id);
        if (result.id != 0 && p == null && late == null) return -1;
        long sent = p != null ? p.sent : late != null ? late.sent : now;
        if (p != null) observe(result.serverNow, now, sent);
        long at = adjusted(result.serverNow, now, sent);
        if (result.status != MsgCastResult.REJECTED || result.remaining > 0) set(k, result.remaining, result.total, at);
        if (result.status == MsgCastResult.ACCEPTED && result.global > 0) globalEnd = Math.max(globalEnd, at + result.global);
        return late != null ? -1 : result.status;
    }

    private void set(String key, long left, long total, long now) {
        if (left <= 0) timers.remove(key);
        else timers.put(key, new Timer(now + left, Math.max(total, left)));
    }

    /** A cooldown the server reported outside any request, measured at its own time. */
    public void snapshot(String key, long remaining, long total, long serverNow) {
        set(key(key), remaining, total, primed ? Math.round(serverNow - skew) : serverNow);
    }

    public long left(String key, long now) {
        Timer t = timers.get(key(key));
        if (t == null) return 0;
        if (t.end > now) return t.end - now;
        timers.remove(key(key));
        return 0;
    }

    public long total(String key, long now) {
        return left(key, now) > 0 ? timers.get(key(key)).total : 0;
    }

    /** Forgets everything but the id sequence, so the server never takes a new id for a replay. */
    public void reset() {
        pending.clear();
        retired.clear();
        timers.clear();
        globalEnd = syncSent = best = 0;
        skew = 0;
        primed = false;
    }

    /**
     * Per-key timer holding its end time and total length, in ms.
     */
    private static final class Timer {
        long end;
        long total;

        Timer(long end, long total) {
            this.end = end;
            this.total = total;
        }
    }

    /**
     * Holds a key with its send time and a retire time.
     */
    private static final class Pending {
        String key;
        long sent;
        long retire;

        Pending(String key, long sent) {
            this.key = key;
            this.sent = sent;
        }
    }
}
