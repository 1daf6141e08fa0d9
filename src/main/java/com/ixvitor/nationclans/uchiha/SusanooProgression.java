package com.ixvitor.nationclans.uchiha;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class SusanooProgression {
    /**
     * ADVANCE_KEY is a compile-time constant, so other classes inline "SUSANOO_ASCEND" and can use
     * it without initializing this class, which would throw.
     */
    public static final String ADVANCE_KEY = "SUSANOO_ASCEND";

    static { ACTIVE = new ConcurrentHashMap<java.util.UUID, Stage>(); }

    private SusanooProgression() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int delay(int form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * begin, advance, onTransformPress, current, impact, stop, forget and clear all fail during
     * class initialization, so none of them changes any player's state.
     */
    public static void begin(net.minecraft.entity.player.EntityPlayerMP player, long now, long max) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean advance(net.minecraft.entity.player.EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean onTransformPress(net.minecraft.entity.player.EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean handlePress(net.minecraft.entity.player.EntityPlayerMP player, boolean activateAura) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int current(net.minecraft.entity.player.EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void tick(net.minecraft.entity.player.EntityPlayerMP player, long now, boolean zoomOrAoE) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean valid(net.minecraft.entity.player.EntityPlayerMP player, Stage snapshot, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void impact(net.minecraft.entity.player.EntityPlayerMP player, net.minecraft.entity.EntityLivingBase target) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void stop(net.minecraft.entity.player.EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void forget(java.util.UUID playerId) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clear() { ACTIVE.clear(); }

    /**
     * ACTIVE is never populated, so no per-player entry can be added, read or removed.
     */
    private static Map<java.util.UUID, Stage> ACTIVE;

    /**
     * Stage is a static nested class with its own initialization, so it can load without the outer
     * static block running.
     */
    static final class Stage {
        int form;
        int dimension;
        long entered;
        long until;
        long nextImpact;
        long lastRequest;

        /**
         * The constructor throws before any field is assigned, so no Stage ever exists.
         */
        Stage(int dimension, long form, long until) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        /**
         * remaining, ageSeconds, waitFor and advance each throw. With no constructor able to
         * return, they cannot even be reached on an instance.
         */
        int remaining(long now) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        float ageSeconds(long now) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        long waitFor(long now) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        boolean advance(long now) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
