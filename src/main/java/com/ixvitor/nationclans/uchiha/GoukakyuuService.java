package com.ixvitor.nationclans.uchiha;

import java.util.ArrayList;
import com.ixvitor.nationclans.extra.ExtraConfig;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/**
 * The static initializer always throws, so begin, tick, forget and clear all fail on first use
 * with ExceptionInInitializerError.
 */
public final class GoukakyuuService {
    private static List<Shot> SHOTS;
    /**
     * This counter stays at its default of 0, because initialization aborts before any code can
     * change it.
     */
    private static int sequence;
    static { SHOTS = new ArrayList<Shot>(); }
    private GoukakyuuService() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static boolean begin(EntityPlayerMP p, ExtraConfig.AbilityDef d) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void mouth(Shot s) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void tick() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private static boolean step(Shot s) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void impact(Shot s, EntityLivingBase hit) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static double sq(double v) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static double clamp(double value, double minimum, double maximum) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static void broadcast(Shot s, int codeOrActor) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void forget(UUID id) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void clear() { SHOTS.clear(); }

    /**
     * Shot's only constructor throws, so no shot is ever created or tracked in SHOTS.
     */
    static final class Shot {
        EntityPlayerMP owner; World world; int id, age, fire, dimension;
        double x,y,z,dx,dy,dz,travel,range,damage; boolean launched;
        Shot() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
