package com.ixvitor.nationclans.uchiha;

import java.util.List;

/**
 * Every member throws IllegalStateException, and class initialization throws too, so this class
 * yields no feedback at all.
 */
final class TechniqueFeedback {
    static {
        if (true) {
            // The if (true) is required because javac rejects a static initializer that cannot
            // complete normally. The first use fails with ExceptionInInitializerError, and every
            // later one fails with NoClassDefFoundError.
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private TechniqueFeedback() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This state is private, and any access runs the failing static block, so none of it can be
     * read or changed.
     */
    private static List<Mark> MARKS;
    private static Object world;
    private static float force, veil;
    private static long cueTime, cameraTime;
    private static int color;
    private static boolean camera, screen;

    /**
     * configure cannot record either flag, because class initialization fails first.
     */
    static void configure(boolean cameraEnabled, boolean screenEnabled) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void clear() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void world(net.minecraft.client.Minecraft client) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * role is declared to return an int, but it throws for any inputs.
     */
    static int role(int self, int kind, int target, int now, double shake) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void event(int role, int kind, net.minecraft.entity.Entity target, net.minecraft.entity.Entity world, double actor,
             double shake, double x, float yaw, float phase, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void body(int kind, int role, net.minecraft.entity.Entity target, net.minecraft.entity.Entity world, float actor, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double ground(net.minecraft.client.Minecraft target, double x, double y, double z, double shake) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * shakeAt, cameraAllowed and shake throw on every call instead of returning 0 or false.
     */
    static float shakeAt(long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean cameraAllowed(net.minecraft.client.Minecraft client) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float shake(net.minecraft.client.Minecraft client) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static float opacity(long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void overlay(net.minecraft.client.Minecraft width, int height, int alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(net.minecraft.client.Minecraft player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Mark is a private static nested class whose constructor throws, so MARKS can never hold an
     * element.
     */
    private static final class Mark {
        int actor;
        double x, y, z;
        float yaw;
        float radius;
        int kind;
        long born;
        int life;
        int stage;
        private Mark() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

    }
}
