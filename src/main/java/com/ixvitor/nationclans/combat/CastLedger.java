package com.ixvitor.nationclans.combat;

import java.util.Map;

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

    /**
     * Construction always throws, so no CastLedger instance exists and none of the instance
     * methods below can be reached.
     */
    public CastLedger() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Static, so unlike the instance methods it can be called without a ledger. It still throws.
     */
    public static String key(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public int request(String key, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public boolean isPending(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public int expire(long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void syncSent(long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Argument order is server time, then receiver local time, then sender local time. adjusted
     * uses the same order. All three are long, so swapped arguments compile silently.
     */
    private void observe(long serverNow, long receiverLocalNow, long senderLocalNow) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private long adjusted(long serverNow, long receiverLocalNow, long senderLocalNow) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public int receive(MsgCastResult result, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void set(String key, long left, long total, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void snapshot(String key, long remaining, long total, long serverNow) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public long left(String key, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public long total(String key, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void reset() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Per-key timer holding an end time and a total, both long. Its constructor throws.
     */
    private static final class Timer {
        long end;
        long total;

        Timer(long end, long total) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * Holds a key with its send time and a retire time. Its constructor throws.
     */
    private static final class Pending {
        String key;
        long sent;
        long retire;

        Pending(String key, long sent) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
