package com.ixvitor.nationclans.uchiha;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

/**
 * The auras of the players with a state, drawn in the world pass: the mantle by tier (the dark
 * flame sheath from tier 3), the special aura, and the awakening burst while a scene plays.
 */
public final class UchihaEffects
{
    private UchihaEffects() {
    }

    /**
     * The feet between the last tick (lastY) and now (eye level minus eye height) at the sample.
     */
    static double feetY(double eye, double height, double lastY, float sample) {
        return lastY + (eye - height - lastY) * sample;
    }

    /**
     * Draws at the feet of each session's player the mantle by tier, the special aura and, while
     * its scene plays, the awakening rings and burst.
     */
    public static void render(Collection<UchihaClient.Session> sessions, float sample) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71451_h == null) return;
        long now = UchihaClient.now();
        VfxPerspective view = VfxPerspective.world(mc, sample);
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        try {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDepthMask(false);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            for (UchihaClient.Session s : sessions) {
                Entity e = mc.field_71441_e.func_73045_a(s.entity);
                // drawn within 64 blocks of the camera
                if (!(e instanceof EntityLivingBase) || e.func_70068_e(mc.field_71451_h) > 4096.0) continue;
                float scene = s.progress(), age = (now - s.start) / 1000F;
                double eye = e.field_70131_O * 0.85;
                GL11.glPushMatrix();
                double[] p = UchihaCombatEffects.pos(e, sample);
                GL11.glTranslated(p[0], feetY(e.field_70163_u + eye, eye, e.field_70167_r, sample), p[2]);
                VfxPerspective.clipShell(e, mc, sample);
                mantle(s.tier, e.field_70130_N, age, scene < 1F ? Math.max(0.3F, UchihaTimeline.fade(scene)) : 1F, true);
                if (SpecialAuras.active(s.special))
                    SpecialAuras.render(s.special, ((EntityLivingBase) e).field_70761_aq, SpecialAuras.radius(s.special), 1F,
                            s.tier >= 4, now / 1000.0);
                if (SpecialAuras.special(s.special) && scene < 1F) SpecialAwakening.render(s.special, sample);
                if (scene < 1F) {
                    int rgb = ChakraEvolutionVfx.color(s.tier);
                    ChakraEvolutionVfx.formation(ChakraEvolutionVfx.radius(s.tier), scene, rgb >> 16 & 255, rgb >> 8 & 255,
                            rgb & 255, true);
                }
                VfxPerspective.endClip();
                GL11.glPopMatrix();
            }
        } finally {
            GL11.glPopAttrib();
            view.close();
        }
    }

    private static void mantle(int tier, float width, float age, float alpha, boolean world) {
        float radius = ChakraEvolutionVfx.radius(tier) + width * 0.5F, height = ChakraEvolutionVfx.auraHeight(0F, tier);
        if (tier >= 3) {
            DarkAuraMantle.render(1, radius, height, age, alpha, !world, 0.0);
            return;
        }
        int rgb = ChakraEvolutionVfx.color(tier);
        ChakraEvolutionVfx.mantle(radius, height, 0F, rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, world, age);
    }
}
