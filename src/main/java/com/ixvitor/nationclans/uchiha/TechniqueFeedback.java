package com.ixvitor.nationclans.uchiha;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * What a technique does to the local player's view: ground marks where it struck, camera shake
 * and a coloured veil over the screen, as the client options allow (configure).
 */
final class TechniqueFeedback {
    /** The local player's part in an event. */
    static final int ACTOR = 0, TARGET = 1, NEAR = 2, FAR = 3;

    static {
        MARKS = new ArrayList<Mark>();
        camera = true;
        screen = true;
    }

    private TechniqueFeedback() {
    }

    /**
     * The marks on the ground, the world they are in, the shake force and veil strength, when each
     * began, the veil colour and the two client options.
     */
    private static List<Mark> MARKS;
    private static Object world;
    private static float force, veil;
    private static long veilStart, shakeStart;
    private static int color;
    private static boolean camera, screen;

    static void configure(boolean cameraEnabled, boolean screenEnabled) {
        camera = cameraEnabled;
        screen = screenEnabled;
    }

    static void clear() {
        MARKS.clear();
        force = veil = 0F;
    }

    private static void world(Minecraft client) {
        if (client.field_71441_e != world) clear();
        world = client.field_71441_e;
    }

    /**
     * The part of the local player self in an event of technique kind by the entity actor on
     * target, distance blocks away from it.
     */
    static int role(int self, int actor, int target, int kind, double distance) {
        if (self == actor) return ACTOR;
        if (self == target) return TARGET;
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        return distance <= style.radius * 3 + 4 ? NEAR : FAR;
    }

    /**
     * A blast (no target) or contact of technique kind by actor on target at x, y, z: the
     * ground mark it leaves, and strength (camera shake at full strength) for the local player.
     */
    static void event(int role, int kind, Entity actor, Entity target, double x,
             double y, double z, float yaw, float strength, long now) {
        Minecraft mc = Minecraft.func_71410_x();
        world(mc);
        TechniqueFxStyle style = TechniqueFxStyle.get(kind);
        if (style == null) return;
        int stage = target != null ? TechniqueFxStyle.CONTACT : TechniqueFxStyle.BLAST;
        if (TechniqueFxStyle.ground(stage, kind)) {
            Mark m = new Mark();
            m.x = x; m.y = ground(mc, x, y, z, 0.02); m.z = z;
            m.yaw = yaw; m.radius = style.radius * 0.6F; m.kind = kind;
            m.born = now; m.life = style.lifetime(stage) + 1500;
            MARKS.add(m);
        }
        body(kind, role, actor, target, strength, now);
    }

    /** The local player feels the force strength of kind by actor on target: the shake (weaker the further), a veil when hit. */
    static void body(int kind, int role, Entity actor, Entity target, float strength, long now) {
        if (role == FAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        Entity at = target != null ? target : actor;
        double d = at == null || mc.field_71439_g == null ? 0 : mc.field_71439_g.func_70032_d(at);
        float felt = strength * (role == TARGET ? 1F : role == ACTOR ? 0.5F : 0.4F * (float) Math.max(0, 1 - d / 16));
        if (felt > shakeAt(now)) {
            force = felt;
            shakeStart = now;
        }
        if (role == TARGET) {
            veil = Math.min(0.45F, 0.15F + strength * 0.25F);
            color = TechniqueFxStyle.get(kind).rgb;
            veilStart = now;
        }
    }

    private static double ground(Minecraft client, double x, double y, double z, double lift) {
        // marks stand at the feet, raised by lift and a little more the further the camera so they
        // do not flicker
        Entity eye = client.field_71451_h;
        double d = eye == null ? 0 : Math.sqrt(eye.func_70092_e(x, y, z));
        return y + lift + d * 0.0005;
    }

    /**
     * shakeAt: the camera shake (degrees) at now; shake: the same when cameraAllowed.
     */
    static float shakeAt(long now) {
        return force * Math.max(0F, 1F - (now - shakeStart) / 600F);
    }

    static boolean cameraAllowed(Minecraft client) {
        return camera && client.field_71451_h != null;
    }

    static float shake(Minecraft client) {
        return cameraAllowed(client) ? shakeAt(Minecraft.func_71386_F()) : 0F;
    }

    private static float opacity(long now) {
        return veil * Math.max(0F, 1F - (now - veilStart) / 500F);
    }

    /** The veil over the screen of the client, width x height (scaled). */
    static void overlay(Minecraft client, int width, int height) {
        float a = opacity(Minecraft.func_71386_F());
        if (!screen || a <= 0.01F) return;
        Gui.func_73734_a(0, 0, width, height, (int) (a * 255) << 24 | color);
    }

    /** The ground marks of the client, in the world pass (world coordinates: the caller has moved to the camera). */
    static void render(Minecraft client) {
        world(client);
        if (MARKS.isEmpty()) return;
        long now = Minecraft.func_71386_F();
        for (Iterator<Mark> it = MARKS.iterator(); it.hasNext();) {
            Mark m = it.next();
            if (now - m.born > m.life) { it.remove(); continue; }
            GL11.glPushMatrix();
            GL11.glTranslated(m.x, m.y, m.z);
            GL11.glRotatef(-m.yaw, 0F, 1F, 0F);
            TechniqueGroundModels.draw(m.kind, (int) ((now - m.born) / 50), m.radius, Math.min(1F, (m.life - (now - m.born)) / 1000F), true);
            GL11.glPopMatrix();
        }
    }

    /** One mark on the ground, life ms long. */
    private static final class Mark {
        double x, y, z;
        float yaw;
        float radius;
        int kind;
        long born;
        int life;
        private Mark() {
        }

    }
}
