package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * The static initializer throws. The first call to any static method fails with
 * ExceptionInInitializerError, and later ones fail with NoClassDefFoundError.
 */
public final class UchihaCombatEffects
{
    private UchihaCombatEffects() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void receive(MsgUchihaState m) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clear() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * find and add both take actor before target, and both are plain ints, so a swap still
     * compiles.
     */
    private static Cast find(int actor,int target) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean hasClanAura(int entity) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int[] auraState(int entity) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean hasGuardian(int entity,long now) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int guardianStageAge(float stick,int target) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Cast add(int actor,int target,int kind,long start,int duration) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void cue(String sound,int actor,long start) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This takes no arguments, unlike the instance method TechniqueFxStyle.shake(stage, age).
     */
    static float shake() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sound(Entity from,String name,float pitch) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean posed(int entity) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * It shares its name with UchihaCombatTimeline.pose, which takes kind, time, stage, age and
     * sample. Qualify calls.
     */
    public static float pose(int entity,int value,int age,float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void render(float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double mantleView(Minecraft mc,Entity entity,double x,double z,float sample) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void overlay(Minecraft mc,int width,int height) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String keyPrefix(int family) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Static nested class. It initializes apart from the outer class, so new Cast() reaches its
     * own throwing constructor.
     */
    static final class Cast
    {
        Cast() {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        float elapsed(long now) {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        /**
         * Until assigned, ints and longs default to 0, booleans to false and doubles to 0.0.
         */
        int actor,target,kind,stage,previous;
        long start,until,flowStart,resumeAt;
        boolean ending,hasNext,auraHidden;
        double x,y,z;
    }

    private static List<Cast> CASTS;
    private static Object world;
    private static long shakeStart,cueStart;
    private static float shakeStrength;
    private static int cueFamily;
    private static String cue;

    static {
        // if (true) lets a block that always throws compile.
        if (true) {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
