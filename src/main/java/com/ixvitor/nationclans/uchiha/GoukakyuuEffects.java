package com.ixvitor.nationclans.uchiha;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The Goukakyuu fireball of MsgGoukakyuu on the client: the seals (a pose UchihaPose takes from
 * posed/poseMillis), the flame body with its ribbons and embers in flight, the burst, its sounds and
 * the shake of a near burst.
 */
public final class GoukakyuuEffects {
    /**
     * One shot: its last event and place (x, y, z) and direction, where it was drawn when that came
     * (px, py, pz), when it began, was last heard of and burst.
     */
    static final class Flame {
        int id, actor, event, age; long born, updated, impact;
        double x,y,z,px,py,pz,dx,dy,dz,travel;
        Flame() { }
    }
    /**
     * FLAMES and FINISHED are keyed by int id: the shots on, and when each ended (a late packet of
     * an ended shot is dropped).
     */
    private static Map<Integer, Flame> FLAMES;
    private static Map<Integer, Long> FINISHED;
    private static Object world;
    /**
     * The texture of the flame body.
     */
    private static ResourceLocation FLAME_TEXTURE;
    static {
        FLAMES = new ConcurrentHashMap<Integer, Flame>();
        FINISHED = new ConcurrentHashMap<Integer, Long>();
        FLAME_TEXTURE = new ResourceLocation("nationclans", "textures/fx/flame.png");
    }

    private GoukakyuuEffects() { }
    public static void clear() { FLAMES.clear(); FINISHED.clear(); }

    public static void receive(MsgGoukakyuu p) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != world) clear();
        world = mc.field_71441_e;
        long now = Minecraft.func_71386_F();
        prune(now);
        if (world == null || p.dimension != mc.field_71441_e.field_73011_w.field_76574_g || FINISHED.containsKey(p.id)) return;
        if (p.event == MsgGoukakyuu.CANCEL) { finish(p.id, now); return; }
        Flame f = FLAMES.get(p.id);
        if (f == null) {
            f = new Flame();
            f.id = p.id; f.actor = p.actor; f.born = now;
            f.x = p.x; f.y = p.y; f.z = p.z;
            FLAMES.put(p.id, f);
        }
        // it goes on from where it is drawn now towards the new place
        f.px = position(f, now, 0); f.py = position(f, now, 1); f.pz = position(f, now, 2);
        f.x = p.x; f.y = p.y; f.z = p.z; f.dx = p.dx; f.dy = p.dy; f.dz = p.dz;
        f.travel = p.travel; f.age = p.age; f.event = p.event; f.updated = now;
        if (p.event == MsgGoukakyuu.SEALS) sound(f, "mob.ghast.charge", 0.6F);
        else if (p.event == MsgGoukakyuu.LAUNCH) sound(f, "mob.ghast.fireball", 1F);
        else if (p.event == MsgGoukakyuu.IMPACT) {
            f.impact = now;
            sound(f, "random.explode", 1.5F);
            // the burst scorches the ground and shakes the camera of a player near it
            double d = mc.field_71439_g == null ? 99 : Math.sqrt(mc.field_71439_g.func_70092_e(p.x, p.y, p.z));
            int self = mc.field_71439_g == null ? -1 : mc.field_71439_g.func_145782_y();
            // (no entity: the shake is measured from the burst, which role already did)
            TechniqueFeedback.event(TechniqueFeedback.role(self, p.actor, -1, TechniqueFxStyle.CINDERS, d), TechniqueFxStyle.CINDERS,
                null, null, p.x, p.y - 1.2, p.z, 0F, 1.2F, now);
        }
    }
    private static void finish(int id, long now) { FLAMES.remove(id); FINISHED.put(id, now); }
    private static void prune(long now) {
        // a burst ends after 1.2 s, a shot not heard of for 3 s is lost; ended ids are kept 5 s
        for (Flame f : FLAMES.values()) if (f.impact > 0 && now - f.impact > 1200 || now - f.updated > 3000) finish(f.id, now);
        for (Map.Entry<Integer, Long> e : FINISHED.entrySet()) if (now - e.getValue() > 5000) FINISHED.remove(e.getKey());
    }
    private static void sound(Flame f, String name, float volume) {
        Minecraft.func_71410_x().field_71441_e.func_72980_b(f.x, f.y, f.z, name, volume, 1F, false);
    }
    /** Whether actor is making the seals (or has just launched). */
    public static boolean posed(int actor) {
        long now = Minecraft.func_71386_F();
        for (Flame f : FLAMES.values())
            if (f.actor == actor && (f.event == MsgGoukakyuu.SEALS || f.event == MsgGoukakyuu.LAUNCH && now - f.updated < 300)) return true;
        return false;
    }
    /** ms since actor began the seals, -1 without a shot in flight. */
    public static float poseMillis(int actor) {
        for (Flame f : FLAMES.values()) if (f.actor == actor && f.impact == 0) return Minecraft.func_71386_F() - f.born;
        return -1F;
    }
    private static double position(Flame f, long now, int axis) {
        // the last place heard of, carried on along the flight, reached from the drawn place in 100 ms
        double base = axis == 0 ? f.x : axis == 1 ? f.y : f.z, from = axis == 0 ? f.px : axis == 1 ? f.py : f.pz;
        double d = axis == 0 ? f.dx : axis == 1 ? f.dy : f.dz;
        boolean flying = f.impact == 0 && (f.event == MsgGoukakyuu.LAUNCH || f.event == MsgGoukakyuu.MOVE);
        double to = base + (flying ? d * GoukakyuuMath.SPEED * (now - f.updated) / 50.0 : 0), blend = Math.min(1, (now - f.updated) / 100.0);
        return f.updated == 0 ? base : from + (to - from) * blend;
    }

    public static void render(float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        long now = Minecraft.func_71386_F();
        prune(now);
        if (FLAMES.isEmpty() || mc.field_71441_e == null) return;
        double[] eye = UchihaCombatEffects.pos(mc.field_71451_h, partialTicks);
        UchihaCombatMesh.begin(true);
        ChakraSprites.bind(FLAME_TEXTURE);
        for (Flame f : FLAMES.values()) {
            float t = (now - f.born) / 1000F;
            GL11.glPushMatrix();
            GL11.glTranslated(position(f, now, 0) - eye[0], position(f, now, 1) - eye[1], position(f, now, 2) - eye[2]);
            if (f.impact > 0) {
                float b = (now - f.impact) / 1200F;
                impact(b, (float) GoukakyuuMath.BLAST, false);
                burst(f.id, b, 1F - b, (float) GoukakyuuMath.BLAST);
            } else if (f.event == MsgGoukakyuu.SEALS) fire(t, 0.15F + 0.1F * GoukakyuuMath.smooth(f.age / (float) GoukakyuuMath.SEAL_TICKS), true);
            else {
                // the ball grows over its first GROWTH blocks, as the server measures its contact
                float scale = (float) GoukakyuuMath.radius(f.travel / GoukakyuuMath.GROWTH);
                orient(f.dx, f.dy, f.dz);
                fire(t, scale, false);
                ribbons(f.id, t, 1F, scale);
                embers(f.id, t, scale, 1F);
            }
            GL11.glPopMatrix();
        }
        GL11.glPopAttrib();
    }
    private static void orient(double dx, double dy, double dz) {
        AbilityVfxMesh.orient(dx, dy, dz);
    }

    /** The flame body along +Z, scale round: a hot core in an orange shell; a ball (not a follower) trails a smaller one. */
    static void fire(float t, float scale, boolean follower) {
        mesh(t, scale, 6, 10, 1F, 0.45F, 0.1F, 0.8F);
        mesh(t, scale * 0.65F, 5, 8, 1F, 0.85F, 0.4F, 0.9F);
        if (follower) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0F, -scale * 1.6F);
        fire(t + 0.3F, scale * 0.5F, true);
        GL11.glPopMatrix();
    }

    private static void mesh(float t, float scale, int rims, int slices, float r, float g, float b, float alpha) {
        GL11.glBegin(GL11.GL_QUADS);
        for (int rim = 0; rim < rims; rim++)
            for (int slice = 0; slice < slices; slice++) {
                vertex(rim, slice, rims, slices, t, scale, r, g, b, alpha);
                vertex(rim, slice + 1, rims, slices, t, scale, r, g, b, alpha);
                vertex(rim + 1, slice + 1, rims, slices, t, scale, r, g, b, alpha);
                vertex(rim + 1, slice, rims, slices, t, scale, r, g, b, alpha);
            }
        GL11.glEnd();
    }

    private static void vertex(int rim, int slice, int rims, int slices, float t, float scale, float r, float g, float b, float alpha) {
        // a teardrop: round at the front (rim 0), tapering to the tail, wobbling and cooling to red
        double u = (double) rim / rims, a = slice * Math.PI * 2 / slices;
        double radius = scale * Math.sin(Math.PI * Math.min(1, u * 2 + 0.05)) * (1 - u * 0.6) * (1 + 0.1 * Math.sin(slice * 3 + t * 12 + rim));
        GL11.glColor4d(r, g * (1 - u * 0.5), b * (1 - u), alpha * (1 - u));
        GL11.glTexCoord2d((double) slice / slices, u + t);
        GL11.glVertex3d(Math.cos(a) * radius, Math.sin(a) * radius, scale * (1 - u * 2.5));
    }
    private static void ribbons(int id, float t, float openness, float scale) {
        // three ribbons curling back from the ball, turned by the shot's id
        GL11.glBegin(GL11.GL_QUADS);
        for (int k = 0; k < 3; k++)
            for (int i = 0; i < 8; i++) {
                double a0 = id + k * 2.1 + i * 0.5 + t * 8, a1 = a0 + 0.5, r0 = scale * openness * (1 - i / 10.0), r1 = scale * openness * (1 - (i + 1) / 10.0);
                GL11.glColor4f(1F, 0.55F, 0.15F, 0.6F * (1 - i / 8F));
                GL11.glVertex3d(Math.cos(a0) * r0, Math.sin(a0) * r0, -i * scale * 0.4);
                GL11.glVertex3d(Math.cos(a1) * r1, Math.sin(a1) * r1, -(i + 1) * scale * 0.4);
                GL11.glVertex3d(Math.cos(a1) * r1 * 0.8, Math.sin(a1) * r1 * 0.8, -(i + 1) * scale * 0.4);
                GL11.glVertex3d(Math.cos(a0) * r0 * 0.8, Math.sin(a0) * r0 * 0.8, -i * scale * 0.4);
            }
        GL11.glEnd();
    }
    private static void embers(int id, float t, float radius, float opening) {
        // sparks left behind, each on its own drift from the shot's id
        GL11.glColor4f(1F, 0.8F, 0.3F, 0.9F);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < 12; i++) {
            double a = (id * 31 + i * 17) % 360 * Math.PI / 180, back = (t * 2 + i / 12.0) % 1.0;
            double x = Math.cos(a) * radius * opening * (0.5 + back), y = Math.sin(a) * radius * opening * (0.5 + back), z = -back * radius * 4, s = 0.06;
            GL11.glVertex3d(x - s, y, z);
            GL11.glVertex3d(x, y - s, z);
            GL11.glVertex3d(x + s, y, z);
            GL11.glVertex3d(x, y + s, z);
        }
        GL11.glEnd();
    }

    /** The burst, t (0..1) through: a ball of fire swelling to scale; a follower's has no white core. */
    static void impact(float t, float scale, boolean follower) {
        float r = scale * (0.4F + GoukakyuuMath.smooth(t * 2F));
        GL11.glColor4f(1F, 0.5F, 0.1F, 0.8F * (1F - t));
        AbilityVfxMesh.orb(r, false);
        if (follower) return;
        GL11.glColor4f(1F, 0.95F, 0.7F, 0.9F * (1F - t) * (1F - t));
        AbilityVfxMesh.orb(r * 0.5F, false);
    }
    private static void burst(int id, float t, float openness, float scale) {
        // tongues of flame thrown out of the burst, fading with openness
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < 10; i++) {
            double a = (id + i) * 2.4, e = Math.sin(i * 1.7) * 0.8, d = scale * (0.5 + t * 1.5);
            double cx = Math.cos(a) * Math.cos(e), cy = Math.sin(e), cz = Math.sin(a) * Math.cos(e);
            GL11.glColor4f(1F, 0.4F + 0.4F * openness, 0.1F, openness);
            GL11.glVertex3d(cx * d * 0.3 - cz * 0.2, cy * d * 0.3, cz * d * 0.3 + cx * 0.2);
            GL11.glVertex3d(cx * d * 0.3 + cz * 0.2, cy * d * 0.3, cz * d * 0.3 - cx * 0.2);
            GL11.glVertex3d(cx * d, cy * d, cz * d);
        }
        GL11.glEnd();
    }
}
