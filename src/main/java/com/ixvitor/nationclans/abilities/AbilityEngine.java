package com.ixvitor.nationclans.abilities;

import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.PlayerClanData;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Motor das habilidades de clã: passivas, formas ativas e eventos de combate.
 */
public class AbilityEngine {
    private static Random RNG;
    private static Map<UUID, Long> DODGE_UNTIL;
    private static Set<UUID> FORM_ACTIVE;
    private static Map<UUID, Long> REWARD_BUFF_UNTIL;
    private static Map<UUID, Long> BERSERK_UNTIL;
    private static Map<UUID, Armed> ARMED;
    private int tickAcc;

    static {
        RNG = new Random();
        DODGE_UNTIL = new ConcurrentHashMap<UUID, Long>();
        FORM_ACTIVE = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());
        REWARD_BUFF_UNTIL = new ConcurrentHashMap<UUID, Long>();
        BERSERK_UNTIL = new ConcurrentHashMap<UUID, Long>();
        ARMED = new ConcurrentHashMap<UUID, Armed>();
    }

    public AbilityEngine() {}

    private static long armMs() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void setFormActive(UUID uuid, boolean active) {
        if (active) FORM_ACTIVE.add(uuid);
        else FORM_ACTIVE.remove(uuid);
    }

    public static boolean isFormActive(UUID uuid) { return FORM_ACTIVE.contains(uuid); }

    public static void clearPlayer(UUID uuid) {
        FORM_ACTIVE.remove(uuid);
        DODGE_UNTIL.remove(uuid);
        REWARD_BUFF_UNTIL.remove(uuid);
        BERSERK_UNTIL.remove(uuid);
        ARMED.remove(uuid);
    }

    public void register() {
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // TODO(#4)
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
        // TODO(#4)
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
        // TODO(#4)
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // TODO(#4)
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
