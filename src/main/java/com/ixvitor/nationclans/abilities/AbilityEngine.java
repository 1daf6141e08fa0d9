/*
 * Runs clan abilities from server events and one static entry point. Each server tick, armed
 * manual abilities that hit nothing expire; once every 20 ticks each active clan form pays its Ki
 * upkeep or ends. Attacks roll the victim's dodge and fire the attacker's armed ability, hurts
 * scale the damage by berserk and reward buffs and apply chakra drain and stamina loss, and NPC or
 * boss kills are counted toward tier evolution. useActive checks and pays for a cast, then arms it
 * or strikes at once. The handlers and the static API share static maps keyed by player UUID, and
 * clearPlayer empties all of them for one player.
 */
package com.ixvitor.nationclans.abilities;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.SkillMotion;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ClanWar;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.integration.DBCDamageBridge;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.premium.PremiumService;
import com.ixvitor.nationclans.uchiha.AbilityVfxService;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.uchiha.ClanTestService;
import com.ixvitor.nationclans.uchiha.GoukakyuuService;
import com.ixvitor.nationclans.uchiha.SusanooProgression;
import com.ixvitor.nationclans.uchiha.UchihaService;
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
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Motor das habilidades de clã: passivas, formas ativas e eventos de combate.
 */
public class AbilityEngine {
    /**
     * Used only for the dodge roll in onAttack.
     */
    private static Random RNG;
    /**
     * Earliest time in ms at which the player may dodge again; no entry means a dodge is
     * available.
     */
    private static Map<UUID, Long> DODGE_READY_AT;
    /**
     * Players whose clan form is on; formUpkeep charges only these.
     */
    private static Set<UUID> FORM_ACTIVE;
    /**
     * End time in ms of the reward damage buff; expired entries stay until clearPlayer and are
     * ignored because onHurt compares them with the current time.
     */
    private static Map<UUID, Long> REWARD_BUFF_UNTIL;
    /**
     * End time in ms of the berserk bonus, compared with the current time in berserkActive.
     */
    private static Map<UUID, Long> BERSERK_UNTIL;
    /**
     * A manual ability waiting for its next hit; it leaves the map when it fires in onAttack or
     * expires in processArmed.
     */
    private static Map<UUID, Armed> ARMED;
    /**
     * Per-instance tick counter that brings formUpkeep down to one call every 20 end-phase ticks.
     */
    private int tickAcc;

    static {
        RNG = new Random();
        DODGE_READY_AT = new ConcurrentHashMap<UUID, Long>();
        FORM_ACTIVE = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());
        REWARD_BUFF_UNTIL = new ConcurrentHashMap<UUID, Long>();
        BERSERK_UNTIL = new ConcurrentHashMap<UUID, Long>();
        ARMED = new ConcurrentHashMap<UUID, Armed>();
    }

    public AbilityEngine() {
    }

    /**
     * The arm window in ms, for example 5 seconds gives 5000.
     */
    private static long armMs() {
        return ClanConfig.abilityWindowSeconds * 1000L;
    }

    public static void setFormActive(UUID uuid, boolean active) {
        if (active) FORM_ACTIVE.add(uuid);
        else FORM_ACTIVE.remove(uuid);
    }

    public static boolean isFormActive(UUID uuid) {
        return FORM_ACTIVE.contains(uuid);
    }

    /**
     * Resets every map of this class for one player; cooldowns are kept separately in Cooldowns.
     */
    public static void clearPlayer(UUID uuid) {
        FORM_ACTIVE.remove(uuid);
        DODGE_READY_AT.remove(uuid);
        REWARD_BUFF_UNTIL.remove(uuid);
        BERSERK_UNTIL.remove(uuid);
        ARMED.remove(uuid);
    }

    /**
     * Both buses are needed: the living events arrive on the Forge bus and the server tick event
     * on the FML bus.
     */
    public void register() {
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in a START and an END phase, so filtering on END counts each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        List<EntityPlayerMP> players = ClanManager.onlinePlayers();
        processArmed(players);
        GoukakyuuService.tick();
        // Armed expiry and Goukakyuu run every tick; upkeep waits until the counter reaches 20 and
        // then resets it.
        if (++tickAcc < 20) return;
        tickAcc = 0;
        formUpkeep(players);
    }

    /** An armed ability that found no target in its window expires. */
    private void processArmed(List<EntityPlayerMP> players) {
        long now = System.currentTimeMillis();
        for (EntityPlayerMP p : players) {
            Armed a = ARMED.get(p.func_110124_au());
            // An entry expires once its expiry time is no longer in the future, including exactly
            // now.
            if (a == null || a.expires > now) continue;
            // Removed before the message, so each expired ability is reported once.
            ARMED.remove(p.func_110124_au());
            actionBar(p, "&7" + a.form.abilityName + " &7expirou sem acertar ninguem.");
        }
    }

    /** Each second in the clan form costs formKiDrainPct of the max Ki; no Ki or no DBC form ends it. */
    private void formUpkeep(List<EntityPlayerMP> players) {
        for (EntityPlayerMP p : players) {
            if (!isFormActive(p.func_110124_au())) continue;
            if (!DBCFormBridge.isTransformed(p)) {
                endForm(p, "&7Sua forma de cla foi desfeita.");
                continue;
            }
            // Drain is rounded up, for example a max Ki of 1001 at 2.5% gives ceil(25.025) = 26.
            int drain = (int) Math.ceil(DBCFormBridge.getMaxKi(p) * ClanConfig.formKiDrainPct / 100.0D);
            int ki = DBCFormBridge.getKi(p);
            // Only a Ki strictly below the drain ends the form; Ki equal to the drain is paid down
            // to zero and the form goes on.
            if (ki < drain) {
                endForm(p, "&cSeu ki acabou: a forma de cla se desfez.");
                continue;
            }
            DBCFormBridge.setKi(p, ki - drain);
            // Refreshed only after the upkeep has been paid.
            ClanFormation.refresh(p);
        }
    }

    private static int reactSec() {
        // A negative config is clamped to 0, which makes a dodge available again at once.
        return Math.max(0, ClanConfig.reactCooldownSeconds);
    }

    private void endForm(EntityPlayerMP player, String reason) {
        // Stops the formation, clears the flag, then plays the fizz and shows the reason.
        ClanFormation.stop(player);
        setFormActive(player.func_110124_au(), false);
        fx(player, "smoke", 12, "random.fizz", 0.6F, 1.0F);
        actionBar(player, reason);
    }

    private static void fx(EntityLivingBase entity, String particle, int count, String sound, float volume, float pitch) {
        // Particles need a WorldServer, so on any other world neither particles nor sound are
        // produced.
        if (!(entity.field_70170_p instanceof WorldServer)) return;
        ((WorldServer) entity.field_70170_p).func_147487_a(particle, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2,
                entity.field_70161_v, count, 0.4D, 0.6D, 0.4D, 0.02D);
        entity.field_70170_p.func_72956_a(entity, sound, volume, pitch);
    }

    private static PlayerClanData data(EntityPlayer player) {
        return PlayerDataStore.get(player.func_110124_au());
    }

    private static String clanOf(EntityLivingBase entity) {
        // Null for anything that is not a player, or a player without a clan; a running clan test
        // (ClanTestService) stands in for the player's own clan.
        if (!isPlayer(entity)) return null;
        PlayerClanData d = data((EntityPlayer) entity);
        return ClanTestService.clan(entity.func_110124_au(), d.hasClan() ? d.clanId : null);
    }

    private static int tierOf(EntityPlayer player) {
        // A player without a clan starts from tier 0 before the clan test can override it.
        return ClanTestService.tier(player.func_110124_au(), data(player).hasClan() ? data(player).tier : 0);
    }

    private static boolean isPlayer(EntityLivingBase entity) {
        return entity instanceof EntityPlayer;
    }

    private static float hpFraction(EntityLivingBase entity) {
        // The value berserk compares with berserk_hp; a denominator of 0 or less yields 0 instead
        // of a division.
        return entity.func_110138_aP() <= 0 ? 0.0F : entity.func_110143_aJ() / entity.func_110138_aP();
    }

    private static boolean sameClanPlayer(EntityPlayer player, EntityLivingBase other) {
        // False when the player has no clan or the other is not a player, so only clanmates are
        // exempted.
        String clan = clanOf(player);
        return other instanceof EntityPlayer && clan != null && clan.equals(clanOf(other));
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        // a DBC player's hit comes again through DBCDamageBridge
        if (event.entityLiving instanceof EntityPlayerMP && DBCDamageBridge.handles((EntityPlayerMP) event.entityLiving)) return;
        Entity source = event.source == null ? null : event.source.func_76346_g();
        EntityPlayerMP attacker = source instanceof EntityPlayerMP ? (EntityPlayerMP) source : null;
        // When ClanWar.onHurt returns true, none of the clan bonuses below apply.
        if (ClanWar.onHurt(event, attacker)) return;
        // a premium skill's damage is already scaled by its own rules
        if (PremiumService.applyingSkillDamage()) return;
        EntityLivingBase victim = event.entityLiving;
        // Self-hits and hits on clanmates get no bonus, drain or berserk.
        if (attacker == victim || attacker != null && sameClanPlayer(attacker, victim)) return;
        // Susanoo impact runs for any attacking player, before the attacker's clan is checked.
        if (attacker != null) SusanooProgression.impact(attacker, victim);
        // Berserk may start for any player victim, including hits from mobs or sources with no
        // attacker.
        if (isPlayer(victim)) activateBerserkIfNeeded((EntityPlayer) victim, event.ammount);
        if (attacker == null || clanOf(attacker) == null) return;
        ClanForm form = formOf(attacker);
        // Bonuses add before they multiply, for example berserk 0.3 plus reward 0.2 turns 10
        // damage into 15.
        double bonus = berserkActive(attacker) ? stat(form, "berserk_bonus") : 0.0D;
        Long buff = REWARD_BUFF_UNTIL.get(attacker.func_110124_au());
        if (buff != null && buff > System.currentTimeMillis()) bonus += ClanConfig.rewardDamageBonus;
        event.ammount *= (float) (1.0D + bonus);
        // A non-player victim leaves hit null, so stamina loss is 0 and drainChakra turns the
        // drain into extra damage.
        EntityPlayerMP hit = isPlayer(victim) ? (EntityPlayerMP) victim : null;
        int drain = (int) stat(form, "chakra_drain");
        double loss = hit == null ? 0.0D : stat(form, "stamina_loss");
        if (drain > 0) drainChakra(attacker, hit, drain, event);
        if (loss > 0) reduceStamina(hit, loss);
        // One count per hit, whether drain, stamina loss or both applied.
        if (drain > 0 || loss > 0) recordPassive(attacker);
    }

    /**
     * Drains amount % (plus DRENO) of the victim's max Ki; a victim without Ki takes that much more
     * damage from the blow instead.
     */
    private void drainChakra(EntityPlayerMP attacker, EntityPlayerMP victim, int amount, LivingHurtEvent event) {
        // For example amount 10 with a DRENO bonus of 0.5 gives pct 15.
        double pct = amount * (1.0D + ClanExtras.bonus(attacker, "DRENO"));
        int max = victim == null ? 0 : DBCFormBridge.getMaxKi(victim);
        // This branch also takes non-player victims, since a null victim gives max 0; pct 15
        // multiplies the damage by 1.15.
        if (max <= 0) {
            event.ammount *= (float) (1.0D + pct / 100.0D);
            return;
        }
        // The drain is capped at the current Ki, for example max 4000 at 15% asks 600, but a Ki of
        // 400 gives only 400.
        int ki = DBCFormBridge.getKi(victim), drained = Math.min(ki, (int) Math.ceil(max * pct / 100.0D));
        DBCFormBridge.setKi(victim, ki - drained);
        actionBar(victim, "&bSeu chakra foi drenado &f(-" + drained + ")&b.");
    }

    private static void reduceStamina(EntityPlayerMP player, double amount) {
        int max = DBCFormBridge.getMaxStamina(player);
        // Rounded up, for example max 300 at 5% removes 15; nothing happens when the max is 0 or
        // less.
        if (max > 0) DBCFormBridge.setStamina(player, DBCFormBridge.getStamina(player) - (int) Math.ceil(max * amount / 100.0D));
    }

    private static void recordPassive(EntityPlayerMP player) {
        // the missions follow the counter's growth (ClanExtras)
        data(player).passiveTriggers++;
    }

    private static boolean berserkActive(EntityPlayer player) {
        Long until = BERSERK_UNTIL.get(player.func_110124_au());
        // Berserk ends the moment its end time is reached.
        return until != null && until > System.currentTimeMillis();
    }

    /** The berserk of the form's stats starts when a hit leaves the player at berserk_hp or less. */
    private static void activateBerserkIfNeeded(EntityPlayer player, float damage) {
        ClanForm form = formOf(player);
        double limit = stat(form, "berserk_hp");
        // The order matters: formOf may return null, stat then gives 0, and the limit check
        // returns before form.tier is read. For example fraction 0.5 minus damage 6 over max 20
        // gives 0.2, which starts berserk at a limit of 0.25.
        if (limit <= 0 || form.tier == 1 && !ExtraConfig.DATA.berserk_desde_tier1 || berserkActive(player) || hpFraction(player) - damage / Math.max(1.0F, player.func_110138_aP()) > limit) return;
        int seconds = (int) stat(form, "berserk_seconds");
        // The previous end time is replaced, never extended.
        BERSERK_UNTIL.put(player.func_110124_au(), System.currentTimeMillis() + seconds * 1000L);
        // Shown as a rounded percent, for example a bonus of 0.35 shows 35.
        actionBar(player, "&6&lFURIA! &e+" + pct(stat(form, "berserk_bonus") * 100) + "% de dano por " + seconds + "s.");
        fx(player, "flame", 20, "mob.blaze.breathe", 0.8F, 0.8F);
        if (player instanceof EntityPlayerMP) recordPassive((EntityPlayerMP) player);
    }

    @SubscribeEvent
    public void onAttack(LivingAttackEvent event) {
        // ClanWar may cancel the attack, which ends the handling before any dodge or armed
        // ability.
        ClanWar.onAttack(event);
        if (event.isCanceled()) return;
        EntityLivingBase victim = event.entityLiving;
        Entity source = event.source == null ? null : event.source.func_76346_g();
        EntityPlayerMP attacker = source instanceof EntityPlayerMP ? (EntityPlayerMP) source : null;
        if (attacker == victim || attacker != null && sameClanPlayer(attacker, victim)) return;
        long now = System.currentTimeMillis();
        // Dodges apply only against living sources and only to player victims.
        if (source instanceof EntityLivingBase && isPlayer(victim)) {
            EntityPlayerMP p = (EntityPlayerMP) victim;
            // For example a dodge_chance of 0.15 plus an ESQUIVA bonus of 0.05 dodges 20% of hits.
            double chance = stat(formOf(p), "dodge_chance") + ClanExtras.bonus(p, "ESQUIVA");
            Long ready = DODGE_READY_AT.get(p.func_110124_au());
            // The random roll happens only when there is a chance and the dodge is ready.
            if (chance > 0 && (ready == null || ready <= now) && RNG.nextDouble() < chance) {
                event.setCanceled(true);
                // The next dodge waits reactSec seconds from now.
                DODGE_READY_AT.put(p.func_110124_au(), now + reactSec() * 1000L);
                actionBar(p, "&aVoce leu o golpe e esquivou!");
                fx(p, "cloud", 8, "mob.endermen.portal", 0.5F, 1.8F);
                UchihaService.effect(p, technique("DODGE"), 1, 0, 0);
                recordPassive(p);
                return;
            }
        }
        // remove takes and clears in one step, so an armed ability fires at most once; a dodged
        // hit returns above and leaves it armed.
        Armed armed = attacker == null ? null : ARMED.remove(attacker.func_110124_au());
        if (armed == null) return;
        // The armed ability fires: the target is held (genjutsu, chains) and takes the bonus damage;
        // the hit itself drains and tires as the passives do (onHurt).
        ClanForm form = armed.form;
        int hold = (int) (stat(form, "stun_seconds") + stat(form, "root_seconds"));
        // Hold is in seconds and becomes ticks at 20 per second, with amplifier 9; for example 2
        // plus 1 seconds gives 60 ticks.
        if (hold > 0) victim.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, hold * 20, 9));
        actionBar(attacker, "&a" + form.abilityName + " &aacertou &f" + victim.func_70005_c_() + "&a!");
        fx(victim, "magicCrit", 16, "random.orb", 0.7F, 0.6F);
        // Three VFX kinds per clan, one per tier, for example clan code 2 at tier 3 gives kind 5.
        AbilityVfxService.impact(attacker, (ClanTestService.code(clanOf(attacker)) - 1) * 3 + form.tier - 1, victim);
        if (technique(form.abilityKey) >= 0) UchihaService.effect(attacker, technique(form.abilityKey), 2, 800, 0);
        // The extra damage is a share of this hit, for example 8 damage with a damage_bonus of 0.5
        // adds 4.
        if (stat(form, "damage_bonus") > 0)
            SkillMotion.comboDamage(victim, DamageSource.func_76365_a(attacker), event.ammount * (float) stat(form, "damage_bonus"));
    }

    /**
     * An NPC killed by a clan player counts for that player. A boss is what vanilla marks as one
     * (IBossDisplayData: the wither, the dragon, modded bosses); every other non-player is an NPC.
     * Every CustomNPC carries that mark, so for them their boss bar setting decides.
     */
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // Deaths the war handles count toward no raid kill.
        if (ClanWar.onDeath(event)) return;
        Entity killer = event.source == null ? null : event.source.func_76346_g();
        EntityLivingBase victim = event.entityLiving;
        // Only kills by a player of a non-player count.
        if (!(killer instanceof EntityPlayerMP) || isPlayer(victim)) return;
        boolean boss = victim instanceof IBossDisplayData;
        try {
            Object display = victim.getClass().getField("display").get(victim);
            // showBossBar can only clear the boss flag, never set it; any reflection failure
            // leaves the IBossDisplayData mark as it is.
            boss &= display.getClass().getField("showBossBar").getByte(display) != 0;
        } catch (Exception notCustomNpc) {
        }
        recordRaidKill((EntityPlayerMP) killer, boss);
    }

    /**
     * Counts an NPC (or boss) kill for a clan player; false for a player without a clan.
     */
    public static boolean recordRaidKill(EntityPlayerMP player, boolean boss) {
        PlayerClanData d = data(player);
        if (!d.hasClan()) return false;
        // Exactly one of the two counters grows for each kill.
        if (boss) d.bossKills++;
        else d.npcKills++;
        // The mission is pinged before the save, and evaluateEvolution saves again only when the
        // tier changes.
        missionPing(player, d, boss);
        PlayerDataStore.save(d);
        evaluateEvolution(player, d);
        return true;
    }

    public static void evaluateEvolution(EntityPlayerMP player, PlayerClanData data) {
        // Tier 2: NPCs, bosses, easy + medium raids and both best times within their limits.
        // Tier 3: NPCs, bosses, hard raids and the best hard time. Tier 4 (awakening) is not here.
        int from = data.tier;
        // The loop can climb more than one tier in a call, from 1 to 2 and then to 3, and stops at
        // tier 3 because neither branch matches there.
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
        // Without a tier change nothing is announced, saved or synced.
        if (data.tier == from) return;
        Clan clan = ClanManager.get(data.clanId);
        String form = "";
        // If more than one form has the new tier, the last one in the list names it.
        if (clan != null) for (ClanForm f : clan.forms) if (f.tier == data.tier) form = " &7- &f" + f.name;
        msg(player, "&d&lEVOLUCAO! &fVoce alcancou o &dtier " + data.tier + form + "&f.");
        actionBar(player, "&dTier " + data.tier + " desbloqueado!");
        PlayerDataStore.save(data);
        NetworkHandler.syncClanTo(player);
    }

    private static boolean within(int value, int limit) {
        // A best time of 0 means no raid done yet; a limit of 0 or less means no time limit.
        return limit <= 0 || (value > 0 && value <= limit);
    }

    private static void missionPing(EntityPlayerMP player, PlayerClanData data, boolean boss) {
        // NPC kills reach the missions here; bosses and raids reach them through the counters the
        // extras follow (bossKills, raids).
        if (data.hasClan() && !boss) ClanExtras.mission(player, "NPC", 1L);
    }

    public static void grantRewardBuff(EntityPlayerMP player, String source) {
        // A new grant replaces the end time, so buffs refresh rather than stack.
        REWARD_BUFF_UNTIL.put(player.func_110124_au(), System.currentTimeMillis() + ClanConfig.rewardBuffSeconds * 1000L);
        // The bonus is shown as a rounded percent, for example 0.25 shows 25.
        msg(player, "&aBuff de recompensa (&f" + source + "&a): &f+" + Math.round(ClanConfig.rewardDamageBonus * 100)
                + "% &ade dano por &f" + ClanConfig.rewardBuffSeconds + "s&a.");
    }

    /**
     * Uses the ability of a clan form. Checks in order: an active (not passive) ability, a tier the
     * player has reached, the cooldown, the Ki and stamina cost (and a target in sight for the
     * aimed ones); then pays, starts the cooldown and counts the use. A manual ability is armed
     * until the next hit; the others strike now: Kaiten everyone around, the rest the target in
     * sight.
     */
    public static void useActive(EntityPlayerMP player, ClanForm form) {
        UUID id = player.func_110124_au();
        String key = form.abilityKey, name = form.abilityName;
        if (!form.active) {
            refuse(player, "&7" + name + " &7e passiva: age sozinha em combate.");
            return;
        }
        if (form.tier > tierOf(player)) {
            refuse(player, "&c" + name + " &cexige o tier " + form.tier + ".");
            return;
        }
        if (!Cooldowns.ready(id, key)) {
            refuse(player, "&cAguarde &f" + Cooldowns.left(id, key) + "s &cpara usar " + name + "&c.");
            return;
        }
        // The cost check runs before the target lookup, so a player short on Ki sees that refusal
        // even with no target.
        if (!affordOrWarn(player, form)) return;
        boolean manual = isManualAbility(key), area = "KAITEN".equals(key);
        double range = stat(form, "range");
        EntityLivingBase target = manual || area ? null : lookTarget(player, range);
        if (!manual && !area && target == null) {
            refuse(player, "&cNenhum alvo na mira &7(ate " + (int) range + " blocos)&c.");
            return;
        }
        // Nothing is paid until every check has passed.
        payCost(player, form);
        // For example a cooldown of 20 with a RECARGA bonus of 0.25 rounds to 15; at 1.0 or more
        // it drops to 0, leaving only the charge floor.
        int cooldown = effectiveCooldown(form, (int) Math.round(form.cooldown * Math.max(0.0D, 1.0D - ClanExtras.bonus(player, "RECARGA"))));
        Cooldowns.start(id, key, cooldown);
        data(player).abilitiesUsed++;
        // The durations go to CastFeedback in ms.
        CastFeedback.accept(player, key, name, 0, cooldown * 1000L, cooldown * 1000L, 0);
        int kind = (ClanTestService.code(clanOf(player)) - 1) * 3 + form.tier - 1;
        // the technique look of the ability (UchihaCombatEffects) beside its ability VFX
        if (technique(key) >= 0) UchihaService.effect(player, technique(key), area ? 1 : 0, Math.max(1000, form.chargeTicks * 50), range);
        if (manual) {
            // put replaces any ability this player already had armed.
            ARMED.put(id, new Armed(form, System.currentTimeMillis() + armMs()));
            actionBar(player, "&e" + name + " &epronto: acerte um alvo em " + ClanConfig.abilityWindowSeconds + "s.");
            // The VFX lasts the whole arm window, in ticks.
            AbilityVfxService.emit(player, kind, ClanConfig.abilityWindowSeconds * 20, null, 0, 1.0D);
            return;
        }
        AbilityVfxService.emit(player, kind, form.chargeTicks, target, 0, 1.0D);
        // The loop runs over a copy, so changes to the world's entity list during damage do not
        // disturb it.
        for (Object o : new java.util.ArrayList<Object>(player.field_70170_p.field_72996_f)) {
            // Kaiten takes every living entity within range; the other abilities take only the
            // aimed target.
            if (!(o instanceof EntityLivingBase) || o == player || (area ? player.func_70032_d((Entity) o) > range : o != target)) continue;
            EntityLivingBase t = (EntityLivingBase) o;
            // Dead entities and clanmates are skipped.
            if (!t.func_70089_S() || sameClanPlayer(player, t)) continue;
            // A damaging strike drains and tires through the hit (onHurt); a harmless one seals the Ki itself.
            if (stat(form, "damage") > 0) SkillMotion.damage(t, DamageSource.func_76365_a(player), (float) stat(form, "damage"));
            else if (isPlayer(t) && stat(form, "chakra_drain") > 0) {
                EntityPlayerMP hit = (EntityPlayerMP) t;
                DBCFormBridge.setKi(hit, DBCFormBridge.getKi(hit) - (int) Math.ceil(DBCFormBridge.getMaxKi(hit) * stat(form, "chakra_drain") / 100.0D));
                actionBar(hit, "&bSeu chakra foi selado por " + player.func_70005_c_() + "&b.");
            }
            if (stat(form, "fire_seconds") > 0) t.func_70015_d((int) stat(form, "fire_seconds"));
            if (area) {
                double dx = t.field_70165_t - player.field_70165_t, dz = t.field_70161_v - player.field_70161_v;
                // The flat distance has a floor of 0.1, so an entity standing on the caster is not
                // divided by zero; the rest is pushed outward at MAX_SPEED with 0.3 lift.
                double flat = Math.max(0.1D, Math.sqrt(dx * dx + dz * dz));
                SkillMotion.horizontal(t, dx / flat * SkillMotion.MAX_SPEED, 0.3D, dz / flat * SkillMotion.MAX_SPEED);
            }
            AbilityVfxService.impact(player, kind, t);
        }
    }

    /** The TechniqueFxStyle kind of a clan ability (index = kind), -1 without one. */
    private static int technique(String key) {
        // A key's index in the list, for example KAITEN gives 5 and an unknown key gives -1; the
        // empty entry at 4 matches only an empty key.
        return java.util.Arrays.asList("AMATERASU", "DODGE", "GENJUTSU", "JUUKEN", "", "KAITEN", "SEAL", "CHAINS").indexOf(key);
    }

    private static boolean isManualAbility(String ability) {
        // These three arm until the next hit instead of striking at once.
        return "GENJUTSU".equals(ability) || "JUUKEN".equals(ability) || "CHAINS".equals(ability);
    }

    /** The cooldown never ends before the ability's charge does. */
    private static int effectiveCooldown(ClanForm form, int seconds) {
        // Charge ticks are rounded up to seconds, for example 45 ticks gives (45 + 19) / 20 = 3.
        return Math.max(seconds, (form.chargeTicks + 19) / 20);
    }

    private static int pct(double value) {
        return (int) Math.round(value);
    }

    private static double kiPct(ClanForm form) {
        // Both cost percents are scaled by the global cost multiplier.
        return form.kiCostPct * ClanConfig.costMultiplier;
    }

    private static double stPct(ClanForm form) {
        return form.staminaCostPct * ClanConfig.costMultiplier;
    }

    /** The Ki cost is kiPct of the max Ki (less CUSTO_KI), the stamina cost stPct of the max stamina. */
    private static boolean affordOrWarn(EntityPlayerMP player, ClanForm form) {
        // Ki is checked before stamina, with the same formulas payCost uses. For example max Ki
        // 5000, a 10% cost and CUSTO_KI 0.2 give 400.
        int ki = kiCost(player, form);
        int stamina = (int) Math.ceil(DBCFormBridge.getMaxStamina(player) * stPct(form) / 100.0D);
        if (DBCFormBridge.getKi(player) < ki) {
            refuse(player, "&cKi insuficiente: " + form.abilityName + " &cpede " + pct(kiPct(form)) + "% do ki &7(" + ki + ")&c.");
            return false;
        }
        if (DBCFormBridge.getStamina(player) < stamina) {
            refuse(player, "&cStamina insuficiente: " + form.abilityName + " &cpede " + pct(stPct(form)) + "% da stamina &7(" + stamina + ")&c.");
            return false;
        }
        return true;
    }

    private static int kiCost(EntityPlayerMP player, ClanForm form) {
        // A CUSTO_KI bonus of 1 or more makes the Ki cost 0.
        return (int) Math.ceil(DBCFormBridge.getMaxKi(player) * kiPct(form) / 100.0D * Math.max(0.0D, 1.0D - ClanExtras.bonus(player, "CUSTO_KI")));
    }

    private static void payCost(EntityPlayerMP player, ClanForm form) {
        int ki = kiCost(player, form);
        int stamina = (int) Math.ceil(DBCFormBridge.getMaxStamina(player) * stPct(form) / 100.0D);
        // Zero costs skip the setter calls.
        if (ki > 0) DBCFormBridge.setKi(player, DBCFormBridge.getKi(player) - ki);
        if (stamina > 0) DBCFormBridge.setStamina(player, DBCFormBridge.getStamina(player) - stamina);
    }

    /** The nearest living entity the player's eyes point at, within range blocks. */
    private static EntityLivingBase lookTarget(EntityPlayerMP player, double range) {
        double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
        // The unit look vector built from yaw and pitch.
        double lx = -Math.sin(yaw) * Math.cos(pitch), ly = -Math.sin(pitch), lz = Math.cos(yaw) * Math.cos(pitch);
        EntityLivingBase best = null;
        double bestAlong = range;
        for (Object o : player.field_70170_p.field_72996_f) {
            if (!(o instanceof EntityLivingBase) || o == player || !((EntityLivingBase) o).func_70089_S()) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            // 1.62 is taken as the player's eye height, aimed at the entity's middle.
            double dx = e.field_70165_t - player.field_70165_t, dy = e.field_70163_u + e.field_70131_O / 2 - player.field_70163_u - 1.62D,
                    dz = e.field_70161_v - player.field_70161_v;
            // along projects the offset onto the look line, and reach is half the entity's width
            // plus 0.6.
            double along = dx * lx + dy * ly + dz * lz, reach = e.field_70130_N / 2 + 0.6D;
            // Skips entities behind, farther than the best so far or off the line. For example 5
            // blocks ahead, 0.5 off the axis with width 0.6 gives 0.25 <= 0.81 and qualifies.
            if (along <= 0 || along > bestAlong || dx * dx + dy * dy + dz * dz - along * along > reach * reach) continue;
            best = e;
            bestAlong = along;
        }
        return best;
    }

    private static void msg(EntityPlayer player, String text) {
        TextUtil.msg(player, text);
    }

    private static void actionBar(EntityPlayer player, String text) {
        // Players that are not EntityPlayerMP get no action bar.
        if (player instanceof EntityPlayerMP) NetworkHandler.actionBar((EntityPlayerMP) player, text);
    }

    /** The form of the player's clan and tier (tier 4 uses tier 3's), or null. */
    private static ClanForm formOf(EntityPlayer player) {
        Clan clan = ClanManager.get(clanOf(player));
        if (clan == null) return null;
        // Tier 4 looks up the tier 3 form.
        int tier = Math.min(3, tierOf(player));
        for (ClanForm f : clan.forms) if (f.tier == tier) return f;
        return null;
    }

    /** A number of the form's stats; 0 when absent. */
    private static double stat(ClanForm form, String key) {
        // A null form or a missing key gives 0, which makes players without a clan get no effects.
        return form != null && form.stats.has(key) ? form.stats.get(key).getAsDouble() : 0.0D;
    }

    /** A refusal: the answer of the running cast request, else the action bar. */
    private static void refuse(EntityPlayerMP player, String text) {
        // When capture returns false, no cast request took the text, so it goes to the action bar.
        if (!CastFeedback.capture(player, text)) actionBar(player, text);
    }

    /** Forma armada aguardando disparo, com seu instante de expiração. */
    private static class Armed {
        ClanForm form;
        long expires;

        Armed(ClanForm form, long expires) {
            this.form = form;
            this.expires = expires;
        }
    }
}
