/*
 * Runs Goukakyuu fireballs on the server. begin checks and charges the caster, then queues a Shot.
 * tick advances every Shot once per call, and each MsgGoukakyuu broadcast (seals, launch, move,
 * impact, cancel) lets nearby clients draw it. forget and clear drop shots when a player leaves or
 * everything resets.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.SkillBalance;
import com.ixvitor.nationclans.combat.SkillMotion;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.NetworkHandler;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * The Goukakyuu fireball (a clan technique of the extras config): the caster makes the seals
 * (GoukakyuuMath.SEAL_TICKS), the ball flies from the mouth at GoukakyuuMath.SPEED along the gaze
 * and bursts on the first body it touches, or at its range, burning everything within
 * GoukakyuuMath.BLAST. Each step goes to the clients around as a MsgGoukakyuu.
 */
public final class GoukakyuuService {
    /**
     * Shots in flight or in their seals, in start order. tick removes finished ones through the
     * iterator.
     */
    private static List<Shot> SHOTS;
    /**
     * The last shot id given; ids count up from 1.
     */
    private static int sequence;
    static { SHOTS = new ArrayList<Shot>(); }
    private GoukakyuuService() {}

    /** Starts the seals, or refuses (false) while a shot of the player is on, on cooldown or without Ki. */
    public static boolean begin(EntityPlayerMP p, ExtraConfig.AbilityDef d) {
        UUID id = p.func_110124_au();
        boolean busy = false;
        // Any shot of this player, even one still in its seals, blocks a new one.
        for (Shot s : SHOTS) busy |= s.owner == p;
        // Percent of max Ki. For example, custo_ki 10, multiplier 1 and a bonus of 0.2 give 8. A
        // bonus of 1 or more makes it 0.
        double pct = d.custo_ki * ClanConfig.costMultiplier * Math.max(0.0D, 1.0D - ClanExtras.bonus(p, "CUSTO_KI"));
        // Rounded up: 8 % of 5000 max Ki costs 400.
        int cost = (int) Math.ceil(DBCFormBridge.getMaxKi(p) * pct / 100.0D);
        // Only the first failing check is reported, in the order busy, cooldown, Ki.
        String why = busy ? "&c" + d.nome + " &cainda esta em curso."
                : !Cooldowns.ready(id, d.chave) ? "&cAguarde &f" + Cooldowns.left(id, d.chave) + "s &cpara usar " + d.nome + "&c."
                : DBCFormBridge.getKi(p) < cost ? "&cKi insuficiente: " + d.nome + " &cpede " + SkillBalance.number(pct) + "% do ki &7(" + cost + ")&c."
                : null;
        if (why != null) {
            // When CastFeedback.capture does not take the message, it goes to the action bar.
            if (!CastFeedback.capture(p, why)) NetworkHandler.actionBar(p, why);
            return false;
        }
        // Ki is spent only after every check has passed.
        if (cost > 0) DBCFormBridge.setKi(p, DBCFormBridge.getKi(p) - cost);
        // The cooldown is in seconds, as the cooldown * 1000 passed to CastFeedback shows. recarga
        // 12 with a bonus of 0.25 gives 9.
        int cooldown = (int) Math.round(d.recarga * Math.max(0.0D, 1.0D - ClanExtras.bonus(p, "RECARGA")));
        Cooldowns.start(id, d.chave, cooldown);
        PlayerDataStore.get(id).abilitiesUsed++;
        Shot s = new Shot();
        // Pre-increment makes the first id 1. Clients key their flames by this id.
        s.owner = p; s.world = p.field_70170_p; s.id = ++sequence; s.dimension = p.field_71093_bK;
        s.fire = d.duracao; s.range = d.alcance; s.damage = d.dano;
        // Position and direction must be set before the SEALS broadcast sends them.
        mouth(s);
        SHOTS.add(s);
        broadcast(s, MsgGoukakyuu.SEALS);
        CastFeedback.accept(p, d.chave, d.nome, 0, cooldown * 1000L, cooldown * 1000L, 0);
        return true;
    }

    /** Before the launch the ball sits at the caster's mouth, facing where the caster looks. */
    private static void mouth(Shot s) {
        EntityPlayerMP owner = s.owner;
        double yaw = Math.toRadians(owner.field_70177_z), pitch = Math.toRadians(owner.field_70125_A);
        // Unit gaze vector: yaw 0 and pitch 0 give (0, 0, 1), and pitch 90 gives (0, -1, 0).
        s.dx = -Math.sin(yaw) * Math.cos(pitch); s.dy = -Math.sin(pitch); s.dz = Math.cos(yaw) * Math.cos(pitch);
        // 0.6 blocks ahead of a point 1.45 above the caster's feet.
        s.x = owner.field_70165_t + s.dx * 0.6D; s.y = owner.field_70163_u + 1.45D + s.dy * 0.6D; s.z = owner.field_70161_v + s.dz * 0.6D;
    }

    public static void tick() {
        for (Iterator<Shot> it = SHOTS.iterator(); it.hasNext(); ) if (!step(it.next())) it.remove();
    }

    /** One tick of a shot; false once it is over. */
    private static boolean step(Shot s) {
        // age is 1 on a shot's first tick.
        s.age++;
        if (!s.launched) {
            // A caster who dies or changes dimension during the seals cancels the shot.
            if (!s.owner.func_70089_S() || s.owner.field_71093_bK != s.dimension) {
                broadcast(s, MsgGoukakyuu.CANCEL);
                return false;
            }
            // During the seals the ball follows the caster's mouth and gaze, so it launches along
            // the gaze at the last seal tick.
            mouth(s);
            // Launch comes on the tick age reaches SEAL_TICKS, and the ball does not move that
            // tick.
            if (s.age < GoukakyuuMath.SEAL_TICKS) return true;
            s.launched = true;
            broadcast(s, MsgGoukakyuu.LAUNCH);
            return true;
        }
        // r is 0.4 at launch and 1.2 after GROWTH blocks. first starts at 2, above any contact
        // fraction.
        double r = GoukakyuuMath.radius(s.travel / GoukakyuuMath.GROWTH), first = 2;
        double mx = s.dx * GoukakyuuMath.SPEED, my = s.dy * GoukakyuuMath.SPEED, mz = s.dz * GoukakyuuMath.SPEED;
        EntityLivingBase hit = null;
        for (Object o : s.world.field_72996_f) {
            if (!(o instanceof EntityLivingBase) || ally(s, (EntityLivingBase) o)) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            // The body's box, centred at mid-height, is widened by r on every side, so the ball is
            // tested as a point along this tick's move.
            double t = GoukakyuuMath.contact(s.x, s.y, s.z, e.field_70165_t, e.field_70163_u + e.field_70131_O / 2, e.field_70161_v,
                    mx, my, mz, e.field_70130_N / 2 + r, e.field_70131_O / 2 + r, e.field_70130_N / 2 + r);
            // The body touched earliest along the step is the one hit.
            if (t >= 0 && t < first) { first = t; hit = e; }
        }
        // On a hit the ball moves only to the touching point.
        double part = hit == null ? 1 : first;
        s.x += mx * part; s.y += my * part; s.z += mz * part;
        s.travel += GoukakyuuMath.SPEED * part;
        // At range it bursts in place even without a hit.
        if (hit != null || s.travel >= s.range) {
            impact(s, hit);
            return false;
        }
        // Moves are sent every 5 ticks. Clients carry the ball on along its direction in between.
        if (s.age % 5 == 0) broadcast(s, MsgGoukakyuu.MOVE);
        return true;
    }
    /** The burst: full damage to the body hit, less further out within the blast; all of them burn. */
    private static void impact(Shot s, EntityLivingBase hit) {
        broadcast(s, MsgGoukakyuu.IMPACT);
        // A copy is iterated, so changes to the world's list while bodies are damaged do not
        // disturb the loop.
        for (Object o : new ArrayList<Object>(s.world.field_72996_f)) {
            if (!(o instanceof EntityLivingBase) || ally(s, (EntityLivingBase) o)) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            double dx = e.field_70165_t - s.x, dz = e.field_70161_v - s.z;
            double distance = Math.sqrt(sq(dx) + sq(e.field_70163_u + e.field_70131_O / 2 - s.y) + sq(dz));
            // Width 0.6 gives a reach of 2.65.
            double reach = GoukakyuuMath.BLAST + e.field_70130_N / 2;
            if (e != hit && distance > reach) continue;
            // The body hit takes full damage even beyond reach. Others take 1 - distance/reach, at
            // least 0.35. At 1.325 of 2.65 that is 0.5.
            double share = e == hit ? 1 : clamp(1 - distance / reach, 0.35D, 1);
            SkillMotion.damage(e, DamageSource.func_76365_a(s.owner), (float) (s.damage * share));
            e.func_70015_d(s.fire);
            // The floor of 0.1 keeps a body straight above or below from dividing by zero.
            double flat = Math.max(0.1D, Math.sqrt(sq(dx) + sq(dz)));
            SkillMotion.horizontal(e, dx / flat * 0.45D, 0.25D, dz / flat * 0.45D);
        }
    }

    /** The caster and the players of the caster's clan are never burnt. */
    private static boolean ally(Shot s, EntityLivingBase e) {
        // The caster and dead bodies are skipped.
        if (e == s.owner || !e.func_70089_S()) return true;
        String clan = PlayerDataStore.get(s.owner.func_110124_au()).clanId;
        // Only players share a clan, and an empty clan id makes no allies.
        return e instanceof EntityPlayer && !clan.isEmpty() && clan.equals(PlayerDataStore.get(e.func_110124_au()).clanId);
    }
    private static double sq(double v) { return v * v; }
    private static double clamp(double value, double minimum, double maximum) { return Math.max(minimum, Math.min(maximum, value)); }
    /**
     * Clients within 96 blocks of the ball's current place in its dimension receive it.
     */
    private static void broadcast(Shot s, int event) {
        UchihaService.visuals.sendToAllAround(new MsgGoukakyuu(s.id, s.owner.func_145782_y(), s.dimension, event, s.age,
                s.x, s.y, s.z, s.dx, s.dy, s.dz, s.travel), new NetworkRegistry.TargetPoint(s.dimension, s.x, s.y, s.z, 96));
    }

    /**
     * Cancels every shot owned by that UUID so its clients stop drawing them.
     */
    public static void forget(UUID id) {
        for (Iterator<Shot> it = SHOTS.iterator(); it.hasNext(); ) {
            Shot s = it.next();
            if (!s.owner.func_110124_au().equals(id)) continue;
            broadcast(s, MsgGoukakyuu.CANCEL);
            it.remove();
        }
    }
    /**
     * Drops all shots without telling clients.
     */
    public static void clear() { SHOTS.clear(); }

    static final class Shot {
        EntityPlayerMP owner; World world; int id, age, fire, dimension;
        double x,y,z,dx,dy,dz,travel,range,damage; boolean launched;
        Shot() {}
    }
}
