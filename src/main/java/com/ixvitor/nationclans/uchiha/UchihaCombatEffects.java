package com.ixvitor.nationclans.uchiha;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * The combat effects of MsgUchihaState on the client: technique casts (drawn by their
 * TechniqueFxStyle), the clan aura of each player and the Susanoo (guardian) with its stages.
 */
public final class UchihaCombatEffects
{
    /**
     * The technique kind of the Susanoo in MsgUchihaState.CAST + kind; MsgUchihaState.AURA + clan
     * code (1 uchiha, 2 hyuuga, 3 uzumaki) is a clan aura.
     */
    private static final int GUARDIAN = SusanooProgression.KIND, CAST = MsgUchihaState.CAST, AURA = MsgUchihaState.AURA;
    /** The target slots that keep one aura and one Susanoo per player. */
    private static final int AURA_SLOT = -2, GUARD_SLOT = -3;
    /** An aura the server stops refreshing fades out after this many ms. */
    private static final int AURA_MS = 3000;

    private UchihaCombatEffects() {
    }

    static void receive(MsgUchihaState m) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != world) clear();
        world = mc.field_71441_e;
        if (world == null) return;
        long now = Minecraft.func_71386_F();
        if (m.effect >= AURA && m.effect < AURA + 10) {
            Cast c = find(m.entity, AURA_SLOT);
            boolean rise = c == null || (m.millis & MsgUchihaState.AURA_REFRESH) == 0 || c.stage != m.tier || c.kind != m.effect;
            if (c == null) {
                c = add(m.entity, AURA_SLOT, m.effect, now, AURA_MS);
                c.previous = m.tier;
            } else if (rise) c.previous = c.stage;
            if (rise) {
                c.flowStart = now;
                if (m.entity == self()) cueFamily = m.effect - AURA;
                cue(keyPrefix(m.effect - AURA) + "hit", m.entity, now);
            }
            c.kind = m.effect;
            c.stage = m.tier;
            c.hasNext = (m.millis & MsgUchihaState.AURA_HAS_NEXT) != 0;
            c.until = now + AURA_MS;
            c.ending = false;
            c.x = m.x; c.y = m.y; c.z = m.z;
            return;
        }
        int kind = m.effect - CAST, stage = m.tier;
        if (kind == GUARDIAN && m.target < 0) {
            // the Susanoo's stage; millis = ms it has left, 0 when it ends
            Cast c = find(m.entity, GUARD_SLOT);
            if (m.millis <= 0) {
                // it ends, and the aura it raised with it
                for (Cast e : new Cast[] { c, find(m.entity, AURA_SLOT) })
                    if (e != null && !e.ending) { e.ending = true; e.until = now + 600; }
                return;
            }
            if (c == null) { c = add(m.entity, GUARD_SLOT, GUARDIAN, now, m.millis); c.previous = stage; }
            if (c.flowStart == 0 || c.stage != stage || c.ending) {
                if (c.flowStart != 0) c.previous = c.stage;
                c.flowStart = now;
                cue(keyPrefix(1) + "hit", m.entity, now);
                Entity e = entity(m.entity);
                if (e != null && mc.field_71439_g != null && mc.field_71439_g.func_70032_d(e) < 24) {
                    shakeStart = now;
                    shakeStrength = 0.3F + 0.15F * stage;
                }
            }
            c.stage = stage;
            c.ending = false;
            c.until = now + m.millis;
            c.x = m.x; c.y = m.y; c.z = m.z;
            return;
        }
        // a Susanoo's blow lands as a crushing contact
        if (kind == GUARDIAN) { kind = TechniqueFxStyle.COLLAPSE; stage = TechniqueFxStyle.CONTACT; }
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        if (style == null) return;
        Cast c = add(m.entity, m.target, kind, now, m.millis > 0 ? m.millis : style.lifetime(stage));
        c.stage = stage;
        c.x = m.x; c.y = m.y; c.z = m.z;
        cue(style.sound, m.entity, now);
        if (stage == TechniqueFxStyle.CAST) return;
        Entity actor = entity(m.entity), target = entity(m.target);
        double x = target != null ? target.field_70165_t : m.x, y = target != null ? target.field_70163_u : m.y,
            z = target != null ? target.field_70161_v : m.z;
        double d = mc.field_71439_g == null ? 99 : Math.sqrt(mc.field_71439_g.func_70092_e(x, y, z));
        int role = TechniqueFeedback.role(self(), m.entity, m.target, kind, d);
        TechniqueFeedback.event(role, kind, actor, target, x, y, z, m.yaw, style.shake(stage, 0), now);
    }

    public static void clear() {
        CASTS.clear();
        shakeStrength = 0F;
        cue = null;
    }

    /** The effect of actor on target (or slot), null without one. */
    private static Cast find(int actor,int target) {
        for (Cast c : CASTS) if (c.actor == actor && c.target == target) return c;
        return null;
    }

    public static boolean hasClanAura(int entity) {
        Cast c = find(entity, AURA_SLOT);
        return c != null && !c.ending;
    }

    static int[] auraState(int entity) {
        // clan code, stage, the stage before it, 1 when a further stage follows
        Cast c = find(entity, AURA_SLOT);
        return c == null ? null : new int[] { c.kind - AURA, c.stage, c.previous, c.hasNext ? 1 : 0 };
    }

    static boolean hasGuardian(int entity,long now) {
        Cast c = find(entity, GUARD_SLOT);
        return c != null && !c.ending && now < c.until;
    }

    static int guardianStageAge(float partial,int actor) {
        // ticks (plus the partial tick) since actor's Susanoo entered its stage, -1 without one
        Cast c = find(actor, GUARD_SLOT);
        return c == null ? -1 : (int) ((Minecraft.func_71386_F() - c.flowStart) / 50L + partial);
    }

    private static Cast add(int actor,int target,int kind,long start,int duration) {
        Cast c = new Cast();
        c.actor = actor;
        c.target = target;
        c.kind = kind;
        c.start = start;
        c.until = start + duration;
        CASTS.add(c);
        return c;
    }

    private static void cue(String sound,int actor,long start) {
        // the sound at the actor; the local player's own cue also flashes the screen's edges
        Entity e = entity(actor);
        if (e != null) sound(e, sound, 1F);
        if (actor != self()) return;
        cue = sound;
        cueStart = start;
    }

    /** The camera shake now: the stronger of a near Susanoo stage's and the techniques', 0 when the camera may not move. */
    static float shake() {
        Minecraft mc = Minecraft.func_71410_x();
        if (!TechniqueFeedback.cameraAllowed(mc)) return 0F;
        float own = shakeStrength * Math.max(0F, 1F - (Minecraft.func_71386_F() - shakeStart) / 800F);
        return Math.max(own, TechniqueFeedback.shake(mc));
    }

    private static void sound(Entity from,String name,float pitch) {
        Minecraft.func_71410_x().field_71441_e.func_72980_b(from.field_70165_t, from.field_70163_u, from.field_70161_v, name, 1F, pitch, false);
    }

    public static boolean posed(int entity) {
        long now = Minecraft.func_71386_F();
        for (Cast c : CASTS)
            if (c.actor == entity && now < c.until && (c.kind < GUARDIAN && (c.stage == TechniqueFxStyle.CAST || c.stage == TechniqueFxStyle.BLOCK)
                || c.target == AURA_SLOT && now - c.flowStart < CombatChoreography.duration(c.stage))) return true;
        return false;
    }

    public static float pose(int entity,int part,int age,float sample) {
        // the X angle of part (0 head, 1 body, 2 right arm, 3 left arm); age: the player's ticks
        long now = Minecraft.func_71386_F();
        for (Cast c : CASTS)
            if (c.actor == entity && c.kind < GUARDIAN && now < c.until && part >= 2)
                return -1.5F * UchihaCombatTimeline.pose(c.kind, (c.until - c.start) / 1000F, c.stage, (int) ((now - c.start) / 50L), sample);
        int[] aura = auraState(entity);
        if (aura == null) return 0F;
        Cast c = find(entity, AURA_SLOT);
        float progress = (now - c.flowStart) / (float) CombatChoreography.duration(aura[1]);
        return CombatChoreography.pose(part, progress, aura[2], aura[1], 1F) + 0.03F * (float) Math.sin((age + sample) * 0.1F);
    }

    public static void render(float sample) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;
        long now = Minecraft.func_71386_F();
        double[] eye = pos(mc.field_71451_h, sample);
        GL11.glPushMatrix();
        GL11.glTranslated(-eye[0], -eye[1], -eye[2]);
        TechniqueFeedback.render(mc);
        GL11.glPopMatrix();
        for (Cast c : CASTS) {
            if (now >= c.until) { CASTS.remove(c); continue; }
            Entity actor = entity(c.actor), target = entity(c.target);
            Entity at = c.kind < GUARDIAN && TechniqueFxStyle.atTarget(c.stage) && target != null ? target : actor;
            double[] p = at == null ? new double[] { c.x, c.y, c.z } : pos(at, sample);
            float t = c.elapsed(now), alpha = UchihaCombatTimeline.fade(t, (c.until - c.start) / 1000F);
            boolean inside = at != null && at == mc.field_71451_h && mc.field_71474_y.field_74320_O == 0;
            GL11.glPushMatrix();
            GL11.glTranslated(p[0] - eye[0], p[1] - eye[1], p[2] - eye[2]);
            if (at != null) GL11.glRotatef(-at.field_70177_z, 0F, 1F, 0F);
            if (c.kind == GUARDIAN) {
                float age = guardianStageAge(sample, c.actor) / 20F, width = 1F + 0.2F * c.stage;
                if (inside) UchihaCombatMesh.guardianPeripheral(width, age, alpha, true, c.stage, UchihaCombatTimeline.smooth(age / 0.6F));
                else UchihaCombatMesh.susanoo(width, age, alpha, true, at == null ? 0 : viewAngle(mc, at, p[0], p[2], sample),
                    SusanooForm.of(c.stage), UchihaCombatTimeline.smooth(age / 0.6F), UchihaCombatTimeline.guardianRibs(age));
            } else if (c.kind >= AURA) {
                // the Susanoo covers its player's aura; the aura comes back in when it goes
                boolean hidden = hasGuardian(c.actor, now);
                if (c.auraHidden && !hidden) c.resumeAt = now;
                c.auraHidden = hidden;
                float age = (now - c.flowStart) / 1000F, rise = age * 1000F / CombatChoreography.duration(c.stage);
                float a = alpha * UchihaCombatTimeline.smooth((now - c.resumeAt) / 400F) * (c.hasNext ? 0.85F + 0.15F * (float) Math.sin(age * 6) : 1F);
                if (!hidden && c.kind == AURA + 1) UchihaCombatMesh.guardianPeripheral(1F, age, a, true, c.stage, UchihaCombatTimeline.smooth(rise));
                else if (!hidden) UchihaCombatMesh.guard(1F + 0.1F * c.stage, a);
            } else {
                TechniqueFxStyle style = TechniqueFxStyle.get(c.kind);
                float r = style.radius(c.stage, t);
                if (c.kind == TechniqueFxStyle.SLIP) {
                    UchihaCombatMesh.dodge(1F, alpha, c.stage != TechniqueFxStyle.CAST);
                    TechniqueVolumes.dodge(1F, alpha, true, inside);
                } else if (c.kind == TechniqueFxStyle.CURSE) {
                    UchihaCombatMesh.genjutsu(r, alpha, t, true);
                    if (c.stage != TechniqueFxStyle.CAST) TechniqueVolumes.illusion(r, t, alpha, true);
                }
                if (c.stage != TechniqueFxStyle.CAST) TechniqueVolumes.impact(c.kind, c.stage, r, alpha, 0, 0, 0, c.stage == TechniqueFxStyle.CONTACT);
                else if (!inside) {
                    TechniqueVolumes.cast(c.kind, r, alpha, t, 0, 0, 0, true, c.target >= 0);
                    if (c.kind == TechniqueFxStyle.CINDERS) TechniqueVolumes.fireTrail(r * 0.5F, t, false);
                }
            }
            GL11.glPopMatrix();
        }
    }

    private static double viewAngle(Minecraft mc,Entity entity,double x,double z,float sample) {
        // the angle (radians) the camera sees the entity from, in the entity's own frame
        double[] eye = pos(mc.field_71451_h, sample);
        return Math.atan2(eye[2] - z, eye[0] - x) - Math.toRadians(entity.field_70177_z);
    }

    public static void overlay(Minecraft mc,int width,int height) {
        TechniqueFeedback.overlay(mc, width, height);
        float a = 1F - (Minecraft.func_71386_F() - cueStart) / 700F;
        if (cue == null || a <= 0F) return;
        int color = (int) (a * 120) << 24 | (cueFamily == 2 ? 0x9FD8FF : cueFamily == 3 ? 0xE8503A : 0xC0102A), edge = Math.max(4, height / 16);
        Gui.func_73734_a(0, 0, width, edge, color);
        Gui.func_73734_a(0, height - edge, width, height, color);
        Gui.func_73734_a(0, edge, edge, height - edge, color);
        Gui.func_73734_a(width - edge, edge, width, height - edge, color);
    }

    private static String keyPrefix(int family) {
        // the sound keys of a clan family's aura cues
        return family == 1 ? "mob.blaze." : family == 2 ? "mob.endermen." : family == 3 ? "mob.irongolem." : "mob.silverfish.";
    }

    /**
     * One effect: a technique of
     * actor on target, a clan aura (target AURA_SLOT) or a Susanoo (GUARD_SLOT) with its stage.
     */
    static final class Cast
    {
        Cast() {
        }

        /** Seconds since it began. */
        float elapsed(long now) {
            return (now - start) / 1000F;
        }

        int actor,target,kind,stage,previous;
        long start,until,flowStart,resumeAt;
        boolean ending,hasNext,auraHidden;
        double x,y,z;
    }

    private static List<Cast> CASTS;
    private static World world;
    private static long shakeStart,cueStart;
    private static float shakeStrength;
    private static int cueFamily;
    private static String cue;

    static {
        CASTS = new CopyOnWriteArrayList<Cast>();
    }

    /** The local player's entity id, -1 without one. */
    private static int self() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.field_71439_g == null ? -1 : mc.field_71439_g.func_145782_y();
    }

    /** The client world's entity of that id, or null. */
    private static Entity entity(int id) {
        return id < 0 || world == null ? null : world.func_73045_a(id);
    }

    /** Where an entity is this frame (partial tick sample); the camera's place for the view entity. */
    static double[] pos(Entity e, float sample) {
        return e == null ? new double[3] : new double[] { e.field_70169_q + (e.field_70165_t - e.field_70169_q) * sample,
            e.field_70167_r + (e.field_70163_u - e.field_70167_r) * sample, e.field_70166_s + (e.field_70161_v - e.field_70166_s) * sample };
    }
}
