package com.ixvitor.nationclans.abilities;

import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.PlayerClanData;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Motor das habilidades de clã: passivas, formas ativas e eventos de combate.
 */
public class AbilityEngine {
    /**
     * The static initializer aborts before any assignment, so none of these fields ever receives a
     * value.
     */
    private static Random RNG;
    private static Map<UUID, Long> DODGE_UNTIL;
    private static Set<UUID> FORM_ACTIVE;
    private static Map<UUID, Long> REWARD_BUFF_UNTIL;
    private static Map<UUID, Long> BERSERK_UNTIL;
    private static Map<UUID, Armed> ARMED;
    private int tickAcc;

    static {
        // Java rejects a static initializer that cannot complete normally. The constant-true
        // condition satisfies that rule while still always throwing.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * Class initialization runs before this body and fails, so construction raises
     * ExceptionInInitializerError rather than the IllegalStateException here. Later attempts in
     * the same class loader get NoClassDefFoundError.
     */
    public AbilityEngine() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static long armMs() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The same applies to every static entry point. The first call fails during class
     * initialization, so these bodies never execute.
     */
    public static void setFormActive(UUID uuid, boolean active) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isFormActive(UUID uuid) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clearPlayer(UUID uuid) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Registering the listeners needs an instance, and none can be created. The tick, hurt, attack
     * and death handlers therefore never receive events.
     */
    public void register() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void processArmed(List<?> players) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void formUpkeep(List<?> players) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int reactSec() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void endForm(EntityPlayerMP player, String reason) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void fx(EntityLivingBase entity, String particle, int count, String sound, float volume, float pitch) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static PlayerClanData data(EntityPlayer player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String clanOf(EntityLivingBase entity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int tierOf(EntityPlayer player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean isPlayer(EntityLivingBase entity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static float hpPct(EntityLivingBase entity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean sameClanPlayer(EntityPlayer player, EntityLivingBase other) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drainChakra(EntityPlayerMP attacker, EntityPlayerMP victim, int amount, LivingHurtEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void reduceStamina(EntityPlayerMP player, double amount) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void recordPassive(EntityPlayerMP player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean berserkActive(EntityPlayer player) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void activateBerserkIfNeeded(EntityPlayer player, float damage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onAttack(LivingAttackEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Callers get the initialization failure and never a true or false result, so no caller may
     * treat a missing kill record as false.
     */
    public static boolean recordRaidKill(EntityPlayerMP player, boolean flag) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void evaluateEvolution(EntityPlayerMP player, PlayerClanData data) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean within(int value, int limit) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void missionPing(EntityPlayerMP player, PlayerClanData data, boolean flag) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void grantRewardBuff(EntityPlayerMP player, String source) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Triggering a form always fails before any cost check, payment or cooldown happens. Nothing
     * about the player's state changes.
     */
    public static void useActive(EntityPlayerMP player, ClanForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean isManualAbility(String ability) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int effectiveCooldown(ClanForm form, int seconds) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int pct(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double kiPct(ClanForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double stPct(ClanForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean affordOrWarn(EntityPlayerMP player, ClanForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void payCost(EntityPlayerMP player, ClanForm form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EntityLivingBase lookTarget(EntityPlayerMP player, double range) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void msg(EntityPlayer player, String text) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void ab(EntityPlayer player, String text) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /** Forma armada aguardando disparo, com seu instante de expiração. */
    private static class Armed {
        ClanForm form;
        long expires;

        /**
         * Armed is a static nested class that is initialized on its own, so this constructor
         * throws IllegalStateException directly. Only AbilityEngine code can reach it, and that
         * code never runs.
         */
        Armed(ClanForm form, long expires) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
