package com.ixvitor.nationclans.abilities;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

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

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.IBossDisplayData;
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
        return PlayerDataStore.get(player.func_110124_au());
    }

    private static String clanOf(EntityLivingBase entity) {
        // Null for anything that is not a player, or a player without a clan.
        return isPlayer(entity) && data((EntityPlayer) entity).hasClan() ? data((EntityPlayer) entity).clanId : null;
    }

    private static int tierOf(EntityPlayer player) {
        return data(player).hasClan() ? data(player).tier : 0;
    }

    private static boolean isPlayer(EntityLivingBase entity) {
        return entity instanceof EntityPlayer;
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

    /**
     * An NPC killed by a clan player counts for that player. A boss is what vanilla marks as one
     * (IBossDisplayData: the wither, the dragon, modded bosses); every other non-player is an NPC.
     * Every CustomNPC carries that mark, so for them their boss bar setting decides.
     */
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        Entity killer = event.source == null ? null : event.source.func_76346_g();
        EntityLivingBase victim = event.entityLiving;
        if (!(killer instanceof EntityPlayerMP) || isPlayer(victim)) return;
        boolean boss = victim instanceof IBossDisplayData;
        try {
            Object display = victim.getClass().getField("display").get(victim);
            boss &= display.getClass().getField("showBossBar").getByte(display) != 0;
        } catch (Exception notCustomNpc) {
        }
        recordRaidKill((EntityPlayerMP) killer, boss);
    }

    /** Counts an NPC (or boss) kill for a clan player; false for a player without a clan. */
    public static boolean recordRaidKill(EntityPlayerMP player, boolean flag) {
        PlayerClanData d = data(player);
        if (!d.hasClan()) return false;
        if (flag) d.bossKills++;
        else d.npcKills++;
        missionPing(player, d, flag);
        PlayerDataStore.save(d);
        evaluateEvolution(player, d);
        return true;
    }

    public static void evaluateEvolution(EntityPlayerMP player, PlayerClanData data) {
        // Tier 2: NPCs, bosses, easy + medium raids and both best times within their limits.
        // Tier 3: NPCs, bosses, hard raids and the best hard time. Tier 4 (awakening) is not here.
        int from = data.tier;
        while (data.hasClan() && (data.tier == 1
                ? data.npcKills >= ClanConfig.t2Npc && data.bossKills >= ClanConfig.t2Boss
                        && data.raids("easy") + data.raids("medium") >= ClanConfig.t2Raids
                        && within(data.bestSeconds("easy"), ClanConfig.t2EasyMaxSeconds)
                        && within(data.bestSeconds("medium"), ClanConfig.t2MediumMaxSeconds)
                : data.tier == 2 && data.npcKills >= ClanConfig.t3Npc && data.bossKills >= ClanConfig.t3Boss
                        && data.raids("hard") >= ClanConfig.t3Raids
                        && within(data.bestSeconds("hard"), ClanConfig.t3HardMaxSeconds))) {
            data.tier++;
            data.evolutions++;
        }
        if (data.tier == from) return;
        Clan clan = ClanManager.get(data.clanId);
        String form = "";
        if (clan != null) for (ClanForm f : clan.forms) if (f.tier == data.tier) form = " &7- &f" + f.name;
        msg(player, "&d&lEVOLUCAO! &fVoce alcancou o &dtier " + data.tier + form + "&f.");
        ab(player, "&dTier " + data.tier + " desbloqueado!");
        PlayerDataStore.save(data);
        NetworkHandler.syncClanTo(player);
    }

    private static boolean within(int value, int limit) {
        // A best time of 0 means no raid done yet; a limit of 0 or less means no time limit.
        return limit <= 0 || (value > 0 && value <= limit);
    }

    private static void missionPing(EntityPlayerMP player, PlayerClanData data, boolean flag) {
        // NPC kills reach the missions here; bosses and raids reach them through the counters the
        // extras follow (bossKills, raids).
        if (data.hasClan() && !flag) ClanExtras.mission(player, "NPC", 1L);
    }

    public static void grantRewardBuff(EntityPlayerMP player, String source) {
        REWARD_BUFF_UNTIL.put(player.func_110124_au(), System.currentTimeMillis() + ClanConfig.rewardBuffSeconds * 1000L);
        msg(player, "&aBuff de recompensa (&f" + source + "&a): &f+" + Math.round(ClanConfig.rewardDamageBonus * 100)
                + "% &ade dano por &f" + ClanConfig.rewardBuffSeconds + "s&a.");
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
        TextUtil.msg(player, text);
    }

    private static void ab(EntityPlayer player, String text) {
        if (player instanceof EntityPlayerMP) NetworkHandler.actionBar((EntityPlayerMP) player, text);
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
