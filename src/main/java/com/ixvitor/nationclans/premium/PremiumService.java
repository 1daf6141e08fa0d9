/*
 * Keeps one session per online player in a UUID-keyed map, while form grants and cooldown
 * deadlines live in a compound under the player's persisted NBT tag. Toggling or selecting a form
 * changes the session, then re-applies the DBC form and overlays through the bridge, then pushes
 * the full state to the client with sync. A skill use passes checks for ownership, slot, blocking,
 * validity, active form, cooldowns and Ki, runs one branch keyed by form ordinal times three plus
 * slot, and then confirmCast charges Ki and stores the deadlines. The end-of-tick handler drains
 * deferred clear requests, drives pull control and delayed ultimates, and resyncs every twenty
 * ticks. Event handlers cut damage while a guard runs, and they clear or trim sessions on death,
 * logout, login and dimension change.
 */
package com.ixvitor.nationclans.premium;

import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerDataStore;

import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.SkillBalance;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.integration.DBCDamageBridge;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.uchiha.AbilityVfxService;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Premium forms: ownership (permission node or admin grant), sessions, the nine skills and the state
 * sent to the client.
 */
public final class PremiumService
{
    /**
     * The active premium sessions, the flag set while a skill deals its own damage, the tick
     * counter and the players whose forms end on the next tick.
     */
    private static Map<UUID, Session> ACTIVE;
    /**
     * Set only inside hit, around the single damage call, and removed in its finally block, so it
     * reads true only while that call runs on this thread.
     */
    private static ThreadLocal<Boolean> SKILL_DAMAGE;
    /**
     * Counts end-phase server ticks; it is read only to space out the periodic sync.
     */
    private static int tick;
    /**
     * Players whose forms must be cleared on the next tick; the tick handler drains it, and clear
     * with immediate set, logout and shutdown remove entries.
     */
    private static ConcurrentHashMap<UUID, Boolean> NORMAL_REQUESTS;

    private PremiumService()
    {}

    /**
     * Subscribes one instance to the Forge bus (damage, death) and the FML bus (ticks, players).
     */
    public static void register()
    {
        // The handlers are instance methods but all state is static, so a second register call
        // would subscribe a second instance and run every handler twice.
        PremiumService service = new PremiumService();
        MinecraftForge.EVENT_BUS.register(service);
        FMLCommonHandler.instance().bus().register(service);
    }

    /**
     * Creates the persisted tag and the NationClansPremium compound on first access, so callers
     * never handle a missing compound; it holds grant flags keyed by form id, the cd.-prefixed
     * cooldown deadlines and the global deadline.
     */
    private static NBTTagCompound data(EntityPlayer player)
    {
        NBTTagCompound root = player.getEntityData();
        if (!root.func_74764_b(EntityPlayer.PERSISTED_NBT_TAG)) root.func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, new NBTTagCompound());
        NBTTagCompound persisted = root.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        if (!persisted.func_74764_b("NationClansPremium")) persisted.func_74782_a("NationClansPremium", new NBTTagCompound());
        return persisted.func_74775_l("NationClansPremium");
    }

    private static boolean owns(EntityPlayerMP player, PremiumForm form)
    {
        // Either source is enough, so revoking a grant does not remove a form that the permission
        // node still provides.
        return PremiumPermissions.has(player, form.permission()) || data(player).func_74767_n(form.id);
    }

    public static void grant(EntityPlayerMP player, PremiumForm form, boolean enabled)
    {
        // A revoked grant removes the key rather than storing false.
        if (enabled) data(player).func_74757_a(form.id, true);
        else data(player).func_82580_o(form.id);
        Session session = ACTIVE.get(player.func_110124_au());
        // A form that is still active after losing ownership is turned off through toggle, whose
        // removal branch runs first because the session contains the form.
        if (!owns(player, form) && session != null && session.forms.contains(form)) toggle(player, form);
    }

    private static boolean valid(EntityPlayerMP player)
    {
        // A player who is not alive is refused without a message; the dimension and DBC checks do
        // tell the player why.
        if (!player.func_70089_S()) return false;
        if (!PremiumConfig.allows(player.field_71093_bK)) {
            tell(player, "&cPoderes premium nao podem ser usados nesta dimensao.");
            return false;
        }
        if (!PremiumConfig.allowWithoutDBC && !DBCFormBridge.isPresent(player)) {
            tell(player, "&cPoderes premium precisam do Dragon Block C.");
            return false;
        }
        return true;
    }

    public static void toggle(EntityPlayerMP player, PremiumForm form)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        // remove is true only when the form was active, so deactivation skips the ownership and
        // validity checks and works even after a grant has been revoked.
        if (session != null && session.forms.remove(form)) {
            // The fallback is the first remaining form in EnumSet order, which is the enum's
            // declaration order.
            if (session.selected == form) session.selected = session.forms.isEmpty() ? null : session.forms.iterator().next();
            // The session is removed once empty but is still passed on below; its selected is then
            // null, so applyVisual reverts every premium DBC form and applyOverlays turns every
            // overlay off.
            if (session.forms.isEmpty()) ACTIVE.remove(player.func_110124_au());
            applyVisual(player, session);
            applyOverlays(player, session);
            tell(player, "&7" + form.display + " desativado.");
            sync(player);
            return;
        }
        if (!owns(player, form)) {
            tell(player, "&cVoce nao possui a forma " + form.display + ".");
            return;
        }
        if (!valid(player)) return;
        // Creates and stores a session on first activation; the assignment inside put keeps the
        // new object in the local variable.
        if (session == null) ACTIVE.put(player.func_110124_au(), session = new Session());
        session.forms.add(form);
        tell(player, "&a" + form.display + " ativado! &7Habilidades: /poder " + form.id + " <1-3>");
        // A newly activated form always becomes the selected one, and select applies the visuals
        // and syncs.
        select(player, form);
    }

    private static void applyVisual(EntityPlayerMP player, Session session)
    {
        // One DBC form at a time: the selected premium form's, every other premium form reverted.
        for (PremiumForm form : PremiumForm.values()) {
            boolean on = DBCFormBridge.isForm(player, form.display);
            if (form == session.selected && !on) {
                DBCFormBridge.ensureForm(form.display, 1.0F);
                DBCFormBridge.activate(player, form.display);
            } else if (form != session.selected && on) {
                DBCFormBridge.revert(player, form.display);
            }
        }
    }

    private static void applyOverlays(EntityPlayerMP player, Session session)
    {
        // The selected form's eye (Kurama: the configured body) on the overlay slot of its form.
        for (PremiumForm form : PremiumForm.values()) {
            String overlay = form == PremiumForm.KURAMA ? PremiumConfig.kuramaBody : form.eye;
            // A form with an empty overlay name is skipped; each form uses its ordinal as the
            // overlay slot, and only the selected form's overlay is turned on.
            if (!overlay.isEmpty()) DBCFormBridge.overlay(player, form.ordinal(), overlay, form == session.selected);
        }
    }

    public static void clear(EntityPlayerMP player, boolean immediate)
    {
        // The deferred path only queues the player; the tick handler later calls back here with
        // immediate set.
        if (!immediate) {
            requestNormalTransform(player.func_110124_au());
            return;
        }
        // Drops any queued request so the next tick does not clear the player a second time.
        NORMAL_REQUESTS.remove(player.func_110124_au());
        ACTIVE.remove(player.func_110124_au());
        // Reverts by checking DBC state rather than the session, so forms left from an earlier
        // login are also removed.
        for (PremiumForm form : PremiumForm.values()) if (DBCFormBridge.isForm(player, form.display)) DBCFormBridge.revert(player, form.display);
        DBCFormBridge.clearPremiumOverlays(player);
        // The Kurama body overlay is switched off explicitly, beyond the general overlay clear
        // above.
        if (!PremiumConfig.kuramaBody.isEmpty()) DBCFormBridge.overlay(player, PremiumForm.KURAMA.ordinal(), PremiumConfig.kuramaBody, false);
        sync(player);
    }

    public static boolean hasActive(EntityPlayerMP player)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        return session != null && !session.forms.isEmpty();
    }

    public static int visualKind(EntityPlayerMP player)
    {
        // 0 = none, otherwise 1 + the selected form's ordinal.
        Session session = ACTIVE.get(player.func_110124_au());
        // For example, a selected form with ordinal 2 gives 3.
        return session == null || session.selected == null ? 0 : session.selected.ordinal() + 1;
    }

    public static boolean transformEquipped(EntityPlayerMP player)
    {
        // Reads the live DBC state, so the result can be true with no session at all.
        for (PremiumForm form : PremiumForm.values()) if (DBCFormBridge.isForm(player, form.display)) return true;
        return false;
    }

    public static void normal(EntityPlayerMP player)
    {
        if (!hasActive(player)) {
            tell(player, "&7Nenhuma forma premium ativa.");
            return;
        }
        // Clears at once instead of waiting for the next tick.
        clear(player, true);
        tell(player, "&7Voce voltou ao normal.");
    }

    public static void select(EntityPlayerMP player, PremiumForm form)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        // Only an active form can be selected; toggle activates a form before it selects it.
        if (session == null || !session.forms.contains(form)) {
            tell(player, "&cAtive " + form.display + " primeiro: /poder " + form.id);
            return;
        }
        session.selected = form;
        applyVisual(player, session);
        applyOverlays(player, session);
        sync(player);
    }

    public static void useSelected(EntityPlayerMP player, int slot)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        if (session == null || session.selected == null) tell(player, "&cNenhuma forma premium ativa.");
        else use(player, session.selected, slot);
    }

    public static void use(EntityPlayerMP player, PremiumForm form, int slot)
    {
        if (!owns(player, form)) {
            tell(player, "&cVoce nao possui a forma " + form.display + ".");
            return;
        }
        // Ownership is checked first, so a bad slot, blocked abilities or an invalid state all
        // return without the ownership message; valid may still send its own.
        if (slot < 0 || slot > 2 || ClanExtras.abilitiesBlocked(player) || !valid(player)) return;
        Session session = ACTIVE.get(player.func_110124_au());
        if (session == null || !session.forms.contains(form)) {
            tell(player, "&cAtive " + form.display + " primeiro: /poder " + form.id);
            return;
        }
        String skill = form.skills[slot];
        // The per-skill deadline is checked first, and the global one only once the skill is
        // ready, so the message shows whichever cooldown is blocking.
        long left = cooldownRemaining(player, "PREMIUM_" + form.id + "_" + slot);
        if (left <= 0) left = globalRemaining(player);
        if (left > 0) {
            // Milliseconds are rounded up to whole seconds: 1000 gives 1s, 1001 gives 2s.
            tell(player, "&c" + skill + " em recarga: &f" + (left + 999) / 1000 + "s");
            return;
        }
        // Computed the same way as the charge in confirmCast; Ki is only checked when DBC is
        // present, so without DBC the skill is free.
        int cost = SkillBalance.chakra(slot, PremiumConfig.activeKiRefund, DBCFormBridge.getMaxKi(player));
        if (DBCFormBridge.isPresent(player) && DBCFormBridge.getKi(player) < cost) {
            tell(player, "&cKi insuficiente para " + skill + " (&f" + cost + "&c).");
            return;
        }
        // The base is 10 plus the DBC strength, using the slot's balance curve; hit then scales
        // this value.
        int damage = Math.round(SkillBalance.damage(true, slot, 10 + DBCFormBridge.getStrength(player), false, 1, Integer.MAX_VALUE));
        WorldServer world = player.func_71121_q();
        double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
        long now = System.currentTimeMillis();
        EntityLivingBase target = null;
        Vec3 end;
        // The skill's ability VFX kind: 9 + form ordinal * 3 + slot.
        int kind = 9 + form.ordinal() * 3 + slot;
        // Each form has three slots, so the key runs 0 to 8 for the first three ordinals; for
        // example ordinal 2, slot 2 gives 8.
        switch (form.ordinal() * 3 + slot) {
            case 0: // Shinra Tensei: everything around is thrown away
                // Hits every living non-caster within 8 blocks of the caster, nearest first, and
                // launches each one outward.
                for (EntityLivingBase e : near(player, x, y, z, 8)) {
                    hit(player, e, form, damage);
                    push(player, e, 2.0, true);
                }
                ring(world, x, y + 0.2, z, 4, "largeexplode");
                AbilityVfxService.emit(player, kind, 10, null, 0, 8);
                sound(player, "random.explode", 0.6F);
                break;
            case 1: // Bansho Tenin: the aimed target is pulled in
                target = aim(player, 24);
                if (target == null) {
                    tell(player, "&cNenhum alvo na mira.");
                    // Returning here skips confirmCast, so a miss costs no Ki and starts no
                    // cooldown.
                    return;
                }
                // Both the UUID and the entity id are stored, so control can confirm that the
                // entity found by id is still the same target.
                session.controlTarget = target.func_110124_au();
                session.controlEntityId = target.func_145782_y();
                // The pull lasts 2000 ms of wall-clock time and is driven by control on each tick.
                session.controlUntil = now + 2000;
                hit(player, target, form, damage);
                slow(target, 40);
                beam(player, target.field_70165_t, target.field_70163_u + 1, target.field_70161_v, "portal");
                AbilityVfxService.impact(player, kind, target);
                sound(player, "mob.endermen.portal", 0.8F);
                break;
            case 2: // Chibaku Tensei and Bijuu Dama: a delayed ultimate at the aimed point
            case 8:
                target = aim(player, 24);
                // With no target, the point is where the view ray meets a block, or its full
                // 24-block end.
                end = target != null ? Vec3.func_72443_a(target.field_70165_t, target.field_70163_u, target.field_70161_v) : endOfRay(player, 24);
                Cast cast = new Cast();
                cast.form = form;
                // Counted down once per server tick, so RINNEGAN lands after 40 ticks and the
                // other form after 20.
                cast.remaining = form == PremiumForm.RINNEGAN ? 40 : 20;
                cast.dimension = player.field_71093_bK;
                cast.x = end.field_72450_a;
                cast.y = end.field_72448_b;
                cast.z = end.field_72449_c;
                // Replaces any pending ultimate, so only one cast per player can be waiting.
                session.cast = cast;
                AbilityVfxService.emit(player, kind, cast.remaining, target, 3, 1.0);
                sound(player, form == PremiumForm.RINNEGAN ? "mob.wither.spawn" : "mob.enderdragon.growl", 0.7F);
                break;
            case 3: // Corte Lunar: a beam that cuts what stands at its end
                target = aim(player, 20);
                // On a target the point is raised one block above its position, matching the beam
                // height.
                end = target != null ? Vec3.func_72443_a(target.field_70165_t, target.field_70163_u + 1, target.field_70161_v) : endOfRay(player, 20);
                beam(player, end.field_72450_a, end.field_72448_b, end.field_72449_c, "fireworksSpark");
                // Everything within 2.5 blocks of the end point is hit, not only the aimed target.
                for (EntityLivingBase e : near(player, end.field_72450_a, end.field_72448_b, end.field_72449_c, 2.5)) hit(player, e, form, damage);
                AbilityVfxService.point(player, kind, 0, 1, end.field_72450_a, end.field_72448_b, end.field_72449_c,
                        target != null ? target.func_145782_y() : -1, 1.0);
                sound(player, "mob.wither.shoot", 1.4F);
                break;
            case 4: // Orbes Guardioes and Manto Protetor: damage taken is reduced for a while
            case 7:
                // Stored as a wall-clock deadline that guardReduction compares with the current
                // time; TENSEIGAN gets 8000 ms at 0.5, other forms 10000 ms at 0.35.
                session.guardUntil = now + (form == PremiumForm.TENSEIGAN ? 8000 : 10000);
                session.guardReduction = form == PremiumForm.TENSEIGAN ? 0.5F : 0.35F;
                ring(world, x, y + 1, z, 1.5, form == PremiumForm.TENSEIGAN ? "fireworksSpark" : "flame");
                // The duration is passed in ticks: 8000 ms divided by 50 gives 160.
                AbilityVfxService.emit(player, kind, (int) (session.guardUntil - now) / 50, null, form == PremiumForm.TENSEIGAN ? 3 : 1, 1.0);
                sound(player, "random.orb", 0.5F);
                break;
            case 5: // Reencarnacao Dourada
                // Heals a full max-health share (1.0) and refills 30% of max Ki.
                restore(player, 1.0F, 0.3F);
                DBCFormBridge.restoreBody(player);
                ring(world, x, y + 0.2, z, 2, "happyVillager");
                AbilityVfxService.emit(player, kind, 20, null, 0, 2);
                sound(player, "random.levelup", 1.2F);
                break;
            case 6: // Garras de Chakra: claws that drain the target
                target = aim(player, 6);
                if (target == null) {
                    tell(player, "&cNenhum alvo na mira.");
                    return;
                }
                hit(player, target, form, damage);
                // Heals 10% of max health, restores 5% of max Ki and drains up to 10% of a player
                // target's max Ki.
                siphon(player, target, 0.1F, 0.05F, 0.1F);
                AbilityVfxService.impact(player, kind, target);
                sound(player, "mob.wolf.growl", 0.6F);
                break;
        }
        // Reached only by branches that did not return, so refused casts are never charged.
        confirmCast(player, form, slot);
    }

    private static void confirmCast(EntityPlayerMP player, PremiumForm form, int slot)
    {
        String key = "PREMIUM_" + form.id + "_" + slot;
        // Config cooldowns are in seconds; for example 12 gives 12000 ms.
        long now = System.currentTimeMillis(), total = PremiumConfig.cooldowns[slot] * 1000L;
        int cost = SkillBalance.chakra(slot, PremiumConfig.activeKiRefund, DBCFormBridge.getMaxKi(player));
        // Ki is floored at zero in case it dropped between the check in use and this charge.
        if (DBCFormBridge.isPresent(player)) DBCFormBridge.setKi(player, Math.max(0, DBCFormBridge.getKi(player) - cost));
        // Deadlines are absolute times in milliseconds, read back by cooldownRemaining and
        // globalRemaining.
        data(player).func_74772_a("cd." + key, now + total);
        data(player).func_74772_a("global", now + PremiumConfig.globalCooldownMillis);
        // The client keeps premium slot timers as PREMIUM_1 to PREMIUM_3.
        CastFeedback.accept(player, "PREMIUM_" + (slot + 1), form.skills[slot], 0, total, total, PremiumConfig.globalCooldownMillis);
        tell(player, "&d" + form.skills[slot] + "&7! Recarga: &f" + PremiumConfig.cooldowns[slot] + "s");
        sync(player);
    }

    public static long globalRemaining(EntityPlayerMP player)
    {
        // Clamped at zero once the deadline has passed.
        return Math.max(0L, data(player).func_74763_f("global") - System.currentTimeMillis());
    }

    public static long cooldownRemaining(EntityPlayerMP player, String ability)
    {
        return Math.max(0L, data(player).func_74763_f("cd." + ability) - System.currentTimeMillis());
    }

    private static void ultimate(EntityPlayerMP player, Cast cast)
    {
        // Damage is recomputed when the ultimate lands, with the slot 2 curve and the caster's
        // strength at that moment rather than at cast time.
        int damage = Math.round(SkillBalance.damage(true, 2, 10 + DBCFormBridge.getStrength(player), false, 1, Integer.MAX_VALUE));
        for (EntityLivingBase e : near(player, cast.x, cast.y, cast.z, 6)) {
            hit(player, e, cast.form, damage);
            // RINNEGAN slows for 100 ticks; the other form launches targets outward at power 1.5.
            if (cast.form == PremiumForm.RINNEGAN) slow(e, 100);
            else push(player, e, 1.5, true);
        }
        ring(player.func_71121_q(), cast.x, cast.y, cast.z, 3, "hugeexplosion");
        sound(player, "random.explode", 0.5F);
    }

    private static List<EntityLivingBase> near(EntityPlayerMP player, double x, double y, double z, double range)
    {
        List<EntityLivingBase> out = new ArrayList<EntityLivingBase>();
        // Scans every object in the world's list, keeping only living entities that pass enemy.
        for (Object o : player.field_70170_p.field_72996_f) {
            if (!(o instanceof EntityLivingBase) || !enemy(player, (EntityLivingBase) o)) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            // Compared with the squared range to avoid a square root; range 8 gives 64.
            if (e.func_70092_e(x, y, z) <= range * range) out.add(e);
        }
        // Nearest first, so aim returns the closest entity that matches.
        Collections.sort(out, new DistanceComparator(x, y, z));
        return out;
    }

    private static boolean enemy(EntityPlayerMP player, EntityLivingBase entity)
    {
        // Excludes only the caster and entities that are not alive; there is no clan or team
        // check.
        return entity != player && entity.func_70089_S();
    }

    private static EntityLivingBase aim(EntityPlayerMP player, double range)
    {
        // The nearest enemy in front within 1.5 blocks of the line of sight, before the ray meets a block.
        Vec3 from = eye(player), to = endOfRay(player, range);
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        double length = dx * dx + dy * dy + dz * dz;
        // A zero-length ray would divide by zero below.
        if (length <= 0) return null;
        // The search radius is one block past the ray, measured from the eye.
        for (EntityLivingBase e : near(player, from.field_72450_a, from.field_72448_b, from.field_72449_c, range + 1)) {
            // The entity point is its position raised by half of field_70131_O, relative to the
            // eye.
            double ex = e.field_70165_t - from.field_72450_a, ey = e.field_70163_u + e.field_70131_O / 2 - from.field_72448_b, ez = e.field_70161_v - from.field_72449_c;
            // t is the entity's projection onto the ray as a fraction of its length, capped at 1
            // so points past the end are measured from the end.
            double t = Math.min(1, (ex * dx + ey * dy + ez * dz) / length);
            // A point at or behind the eye is ignored.
            if (t <= 0) continue;
            double px = ex - dx * t, py = ey - dy * t, pz = ez - dz * t;
            // 2.25 is 1.5 squared; an entity 1 block off the line gives 1, which is a hit.
            if (px * px + py * py + pz * pz <= 2.25) return e;
        }
        return null;
    }

    private static Vec3 eye(EntityPlayerMP player)
    {
        // The eye sits 1.62 blocks above the player's position.
        return Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + 1.62, player.field_70161_v);
    }

    private static Vec3 endOfRay(EntityPlayerMP player, double range)
    {
        double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
        Vec3 from = eye(player);
        // Angles are in degrees: yaw 0 with pitch 0 points along +z, and pitch 90 points straight
        // down.
        Vec3 to = Vec3.func_72443_a(from.field_72450_a - Math.sin(yaw) * Math.cos(pitch) * range, from.field_72448_b - Math.sin(pitch) * range,
                from.field_72449_c + Math.cos(yaw) * Math.cos(pitch) * range);
        MovingObjectPosition block = player.field_70170_p.func_72933_a(eye(player), to);
        // The ray stops at the first block it meets, so aim and ultimates never reach through
        // walls.
        return block != null ? block.field_72307_f : to;
    }

    private static boolean hit(EntityPlayerMP player, EntityLivingBase target, PremiumForm form, int damage)
    {
        // Zero or negative damage returns false with no effects.
        if (!enemy(player, target) || damage <= 0) return false;
        // a caster who already has a clan's powers takes the clan scales
        boolean clan = PlayerDataStore.get(player.func_110124_au()).hasClan();
        // Four scales, chosen by whether the target is a player and whether the caster has a clan.
        double scale = target instanceof EntityPlayer ? (clan ? PremiumConfig.clanPvpScale : PremiumConfig.pvpScale)
                : (clan ? PremiumConfig.clanPveScale : PremiumConfig.pveScale);
        // For example damage 20, multiplier 1.5 and scale 0.5 give 15.
        float amount = (float) (damage * ChakraDamage.multiplier(DBCFormBridge.getMaxKi(player)) * scale);
        // The flag is cleared in finally, so an exception inside the damage call cannot leave it
        // set on the thread.
        SKILL_DAMAGE.set(Boolean.TRUE);
        try {
            boolean landed = target.func_70097_a(DamageSource.func_76365_a(player), amount);
            // Particles only when the damage call returns true; the name is chosen by form
            // ordinal.
            if (landed) fx(target, new String[] { "witchMagic", "fireworksSpark", "flame" }[form.ordinal()], 8);
            return landed;
        } finally {
            SKILL_DAMAGE.remove();
        }
    }

    /**
     * True while a premium skill's own damage is being dealt (other damage handlers may skip it).
     */
    public static boolean applyingSkillDamage()
    {
        return Boolean.TRUE.equals(SKILL_DAMAGE.get());
    }

    private static void siphon(EntityPlayerMP player, EntityLivingBase target, float health, float kiShare, float kiDrain)
    {
        // Heals a share of the caster's health and Ki, and takes a share of a player target's Ki.
        restore(player, health, kiShare);
        if (target instanceof EntityPlayerMP) {
            EntityPlayerMP victim = (EntityPlayerMP) target;
            // Capped at the victim's current Ki: max 1000 with drain 0.1 is 100, but a victim
            // holding 40 gives 40.
            int taken = Math.min(DBCFormBridge.getKi(victim), (int) (DBCFormBridge.getMaxKi(victim) * kiDrain));
            // The caster gains Ki only if setting the victim's Ki reports success.
            if (taken > 0 && DBCFormBridge.setKi(victim, DBCFormBridge.getKi(victim) - taken)) restoreKi(player, taken);
        }
        fx(target, "reddust", 12);
    }

    private static void restore(EntityPlayerMP player, float health, float kiShare)
    {
        // Heals the given fraction of max health.
        player.func_70691_i(player.func_110138_aP() * health);
        restoreKi(player, (int) (DBCFormBridge.getMaxKi(player) * kiShare));
        fx(player, "heart", 4);
    }

    private static void restoreKi(EntityPlayerMP player, int ki)
    {
        // Capped at max Ki; zero or negative amounts do nothing.
        if (ki > 0) DBCFormBridge.setKi(player, Math.min(DBCFormBridge.getMaxKi(player), DBCFormBridge.getKi(player) + ki));
    }

    private static void push(EntityPlayerMP player, EntityLivingBase target, double power, boolean launch)
    {
        // Away from the player (a negative power pulls); a launch also throws the target up.
        double dx = target.field_70165_t - player.field_70165_t, dz = target.field_70161_v - player.field_70161_v;
        // Horizontal direction only; the 0.1 floor stops division by zero when the target shares
        // the player's x and z.
        double length = Math.max(0.1, Math.sqrt(dx * dx + dz * dz));
        target.field_70159_w = dx / length * power;
        target.field_70179_y = dz / length * power;
        // A launch sets upward speed 0.6; otherwise a small 0.1 lift.
        target.field_70181_x = launch ? 0.6 : 0.1;
        target.field_70133_I = true;
        if (launch) fx(target, "cloud", 10);
    }

    private static void slow(EntityLivingBase target, int ticks)
    {
        // Amplifier 2, lasting the given number of ticks.
        target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, ticks, 2));
    }

    private static void fx(EntityLivingBase target, String name, int count)
    {
        ((WorldServer) target.field_70170_p).func_147487_a(name, target.field_70165_t, target.field_70163_u + target.field_70131_O / 2,
                target.field_70161_v, count, 0.4, 0.6, 0.4, 0.05);
    }

    private static void ring(WorldServer world, double x, double y, double z, double radius, String name)
    {
        // 24 points at 15-degree steps close a full circle.
        for (int i = 0; i < 24; i++)
            world.func_147487_a(name, x + Math.cos(Math.PI * i / 12) * radius, y, z + Math.sin(Math.PI * i / 12) * radius, 1, 0, 0, 0, 0);
    }

    private static void beam(EntityPlayerMP player, double x, double y, double z, String name)
    {
        Vec3 from = eye(player);
        double dx = x - from.field_72450_a, dy = y - from.field_72448_b, dz = z - from.field_72449_c;
        // Two particles per block of distance; under half a block gives zero steps and no
        // particles.
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 2);
        for (int i = 1; i <= steps; i++)
            player.func_71121_q().func_147487_a(name, from.field_72450_a + dx * i / steps, from.field_72448_b + dy * i / steps,
                    from.field_72449_c + dz * i / steps, 1, 0, 0, 0, 0);
    }

    private static void sound(EntityPlayerMP player, String sound, float pitch)
    {
        player.field_70170_p.func_72956_a(player, sound, 1.0F, pitch);
    }

    public static void tell(EntityPlayerMP player, String message)
    {
        // Inside a cast request the text becomes its refusal, shown on the client's action bar.
        if (!CastFeedback.capture(player, message)) TextUtil.msg(player, message);
    }

    public static void sync(EntityPlayerMP player)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        // Bitmasks with one bit per form ordinal; equipped keeps the last matching ordinal, or -1
        // if none.
        int owned = 0, active = 0, equipped = -1;
        for (PremiumForm form : PremiumForm.values()) {
            if (owns(player, form)) owned |= 1 << form.ordinal();
            if (session != null && session.forms.contains(form)) active |= 1 << form.ordinal();
            if (DBCFormBridge.isForm(player, form.display)) equipped = form.ordinal();
        }
        PremiumForm selected = session == null ? null : session.selected;
        int ki = DBCFormBridge.getKi(player), maxKi = DBCFormBridge.getMaxKi(player);
        int[] cooldown = new int[3], costs = new int[3];
        for (int i = 0; i < 3; i++) {
            // Cooldowns are sent only for the selected form, rounded up to seconds; with no
            // selection they stay 0.
            if (selected != null) cooldown[i] = (int) ((cooldownRemaining(player, "PREMIUM_" + selected.id + "_" + i) + 999) / 1000);
            costs[i] = SkillBalance.chakra(i, PremiumConfig.activeKiRefund, maxKi);
        }
        // The config array is cloned so the message does not share it.
        MsgPremiumState msg = new MsgPremiumState(owned, active, selected == null ? -1 : selected.ordinal(), ki, cooldown, PremiumConfig.cooldowns.clone());
        msg.equipped = equipped;
        msg.maxKi = maxKi;
        msg.strength = DBCFormBridge.getStrength(player);
        // Guarded so a max Ki of 0 sends 0 instead of dividing.
        msg.kiFraction = maxKi > 0 ? (double) ki / maxKi : 0;
        msg.pvpScale = PremiumConfig.pvpScale;
        msg.pveScale = PremiumConfig.pveScale;
        msg.clanPvpScale = PremiumConfig.clanPvpScale;
        msg.clanPveScale = PremiumConfig.clanPveScale;
        msg.damageMultiplier = ChakraDamage.multiplier(maxKi);
        msg.globalMillis = (int) globalRemaining(player);
        msg.coefficients = PremiumConfig.skillDamage.clone();
        msg.energyCosts = costs;
        NetworkHandler.CHANNEL.sendTo(msg, player);
    }

    public static void status(EntityPlayerMP player)
    {
        boolean any = false;
        for (PremiumForm form : PremiumForm.values()) {
            if (!owns(player, form)) continue;
            // The header is printed only before the first owned form.
            if (!any) tell(player, "&dSuas formas premium:");
            any = true;
            Session session = ACTIVE.get(player.func_110124_au());
            StringBuilder line = new StringBuilder("&d" + form.display + (session != null && session.forms.contains(form) ? " &a(ativa)" : " &7(inativa)"));
            for (int i = 0; i < 3; i++) {
                long left = cooldownRemaining(player, "PREMIUM_" + form.id + "_" + i);
                line.append("&7 | ").append(i + 1).append(". ").append(form.skills[i]).append(left > 0 ? " &c" + (left + 999) / 1000 + "s" : " &apronta");
            }
            tell(player, line.toString());
        }
        if (!any) tell(player, "&cVoce nao possui nenhuma forma premium.");
        else if (DBCFormBridge.isPresent(player)) tell(player, "&7Ki: &f" + DBCFormBridge.getKi(player) + "/" + DBCFormBridge.getMaxKi(player));
    }

    public static float guardReduction(EntityPlayerMP player)
    {
        Session session = ACTIVE.get(player.func_110124_au());
        // Expiry is checked against the clock on each call; the stale guard values stay in the
        // session.
        return session != null && session.guardUntil > System.currentTimeMillis() ? session.guardReduction : 0F;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void hurt(LivingHurtEvent event)
    {
        // LOWEST priority runs after the other handlers; players whose damage DBCDamageBridge
        // handles are skipped. Reduction 0.35 turns 10 into 6.5.
        if (event.entityLiving instanceof EntityPlayerMP && !DBCDamageBridge.handles((EntityPlayerMP) event.entityLiving))
            event.ammount *= 1 - guardReduction((EntityPlayerMP) event.entityLiving);
    }

    @SubscribeEvent
    public void death(LivingDeathEvent event)
    {
        // Deferred to the next tick rather than cleared during the death event.
        if (event.entityLiving instanceof EntityPlayerMP && hasActive((EntityPlayerMP) event.entityLiving)) clear((EntityPlayerMP) event.entityLiving, false);
    }

    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event)
    {
        if (event.player instanceof EntityPlayerMP && hasActive((EntityPlayerMP) event.player)) clear((EntityPlayerMP) event.player, true);
        // Also runs for players without a session, so no queued request outlives the logout.
        NORMAL_REQUESTS.remove(event.player.func_110124_au());
    }

    @SubscribeEvent
    public void dimension(PlayerEvent.PlayerChangedDimensionEvent event)
    {
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        Session session = ACTIVE.get(player.func_110124_au());
        if (session == null) return;
        // The pending ultimate and the pull are dropped on dimension change; the guard is kept.
        session.cast = null;
        session.controlTarget = null;
        // If the new dimension is not allowed, the whole session ends.
        if (valid(player)) sync(player);
        else clear(player, true);
    }

    @SubscribeEvent
    public void respawn(PlayerEvent.PlayerRespawnEvent event)
    {
        // Only resends state; the session is left as it is.
        if (event.player instanceof EntityPlayerMP) sync((EntityPlayerMP) event.player);
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event)
    {
        // A session never outlives a login: leftover premium DBC forms and overlays are cleared.
        if (event.player instanceof EntityPlayerMP) clear((EntityPlayerMP) event.player, true);
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event)
    {
        // Only the END phase, so the work runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        tick++;
        // Keys are removed while iterating, which a ConcurrentHashMap iterator allows; requests
        // for offline players are simply dropped.
        for (UUID uuid : NORMAL_REQUESTS.keySet()) {
            NORMAL_REQUESTS.remove(uuid);
            EntityPlayerMP player = find(uuid);
            if (player != null) clear(player, true);
        }
        for (Map.Entry<UUID, Session> entry : ACTIVE.entrySet()) {
            EntityPlayerMP player = find(entry.getKey());
            // Sessions of players who are no longer online are discarded.
            if (player == null) {
                ACTIVE.remove(entry.getKey());
                continue;
            }
            Session session = entry.getValue();
            if (session.controlTarget != null) control(player, session);
            Cast cast = session.cast;
            // Decremented before the test; the ultimate lands only if the caster is still in the
            // cast's dimension.
            if (cast != null && --cast.remaining <= 0) {
                session.cast = null;
                if (cast.dimension == player.field_71093_bK) ultimate(player, cast);
            } else if (cast != null && cast.remaining % 5 == 0) {
                // Every fifth tick draws a shrinking ring of radius 1 plus remaining/10, so 40
                // gives 5 and 10 gives 2.
                ring(player.func_71121_q(), cast.x, cast.y, cast.z, 1 + cast.remaining / 10.0, "portal");
            }
            // A full resync every 20 ticks keeps the client's Ki and cooldown display current.
            if (tick % 20 == 0) sync(player);
        }
    }

    private static void control(EntityPlayerMP player, Session session)
    {
        // Bansho Tenin: pulls the target until it is close, dies, or the control runs out.
        Entity entity = player.field_70170_p.func_73045_a(session.controlEntityId);
        // Control ends on a different or dead entity, after the deadline, or within range of 6.25,
        // which is 2.5 squared.
        if (!(entity instanceof EntityLivingBase) || !entity.func_110124_au().equals(session.controlTarget) || !((EntityLivingBase) entity).func_70089_S()
                || System.currentTimeMillis() > session.controlUntil || entity.func_70068_e(player) < 6.25) {
            session.controlTarget = null;
            return;
        }
        // A negative power pulls toward the caster, with the small 0.1 lift.
        push(player, (EntityLivingBase) entity, -0.8, false);
    }

    private static EntityPlayerMP find(UUID uuid)
    {
        // A linear scan of the online players.
        for (EntityPlayerMP p : ClanManager.onlinePlayers())
            if (p.func_110124_au().equals(uuid)) return p;
        return null;
    }

    public static void shutdown()
    {
        // Sessions and queued requests are dropped without reverting any DBC forms.
        ACTIVE.clear();
        NORMAL_REQUESTS.clear();
    }

    /**
     * The player's premium forms end on the next server tick.
     */
    public static void requestNormalTransform(UUID uuid)
    {
        NORMAL_REQUESTS.put(uuid, Boolean.TRUE);
    }

    static 
    {
        // Both maps are concurrent so entries can be removed while they are being iterated in the
        // tick handler.
        ACTIVE = new ConcurrentHashMap<UUID, Session>();
        SKILL_DAMAGE = new ThreadLocal<Boolean>();
        NORMAL_REQUESTS = new ConcurrentHashMap<UUID, Boolean>();
    }

    /**
     * A delayed ultimate: its form, the ticks left, and the dimension and point where it lands.
     */
    private static final class Cast 
    {
        PremiumForm form;
        /**
         * Ticks left before landing, decremented by the tick handler.
         */
        int remaining;
        /**
         * Compared with the caster's dimension when the cast lands.
         */
        int dimension;
        double x;
        double y;
        double z;

        private Cast()
        {
        }
    }

    /**
     * A player's active forms, the selected one, the guard, the Bansho Tenin control and the pending
     * ultimate.
     */
    private static final class Session
    {
        /**
         * An EnumSet iterates in declaration order, which sets the fallback selection in toggle.
         */
        EnumSet<PremiumForm> forms;
        PremiumForm selected;
        /**
         * Wall-clock deadline in milliseconds; zero means no guard has been used yet.
         */
        long guardUntil;
        float guardReduction;
        UUID controlTarget;
        int controlEntityId;
        /**
         * Wall-clock deadline in milliseconds for the pull.
         */
        long controlUntil;
        /**
         * At most one pending ultimate; a new cast replaces it.
         */
        Cast cast;

        private Session()
        {
            forms = EnumSet.noneOf(PremiumForm.class);
        }
    }
}
