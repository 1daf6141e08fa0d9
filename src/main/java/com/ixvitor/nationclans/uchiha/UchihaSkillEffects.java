package com.ixvitor.nationclans.uchiha;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * The hand seals and chakra sphere of a technique's cast (MsgUchihaState CAST + kind at its cast
 * step, millis long), drawn at its caster while the cast lasts.
 */
public final class UchihaSkillEffects {
  private static List<Cast> CASTS;
  /** The colour of the cast being drawn. */
  private static int rgb;

  static { CASTS = new CopyOnWriteArrayList<Cast>(); }

  private UchihaSkillEffects(){ }
  public static void clear(){ CASTS.clear(); }

  public static void receive(MsgUchihaState m){
    int kind = m.effect - MsgUchihaState.CAST;
    if (TechniqueFxStyle.get(kind) == null || m.tier != TechniqueFxStyle.CAST || m.millis <= 0) return;
    Cast c = new Cast();
    c.actor = m.entity; c.kind = kind; c.duration = m.millis; c.start = Minecraft.func_71386_F();
    c.range = m.range; c.yaw = m.yaw; c.x = m.x; c.y = m.y; c.z = m.z;
    CASTS.add(c);
  }

  /** How far the hands are joined in a seal, ticks into a cast: in over 3 ticks, held for the seal, out over 4. */
  public static float seal(int ticks){
    return ticks < GoukakyuuMath.SEAL_TICKS ? UchihaCombatTimeline.smooth(ticks / 3F) : Math.max(0F, 1F - (ticks - GoukakyuuMath.SEAL_TICKS) / 4F);
  }

  public static void render(float partial){
    Minecraft mc = Minecraft.func_71410_x();
    if (CASTS.isEmpty() || mc.field_71441_e == null) return;
    long now = Minecraft.func_71386_F();
    double[] eye = UchihaCombatEffects.pos(mc.field_71451_h, partial);
    UchihaCombatMesh.begin(true);
    GL11.glDisable(GL11.GL_TEXTURE_2D);
    for (Cast c : CASTS) {
      float p = c.progress();
      if (p >= 1F) { CASTS.remove(c); continue; }
      Entity e = mc.field_71441_e.func_73045_a(c.actor);
      double[] at = e == null ? new double[] { c.x, c.y, c.z } : UchihaCombatEffects.pos(e, partial);
      rgb = TechniqueFxStyle.get(c.kind).rgb;
      GL11.glPushMatrix();
      GL11.glTranslated(at[0] - eye[0], at[1] - eye[1], at[2] - eye[2]);
      GL11.glRotatef(-(e == null ? c.yaw : e.field_70177_z), 0F, 1F, 0F);
      // the seal: a ring before the joined hands
      float s = seal((int) ((now - c.start) / 50L));
      if (s > 0F) {
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 1.2F, 0.45F);
        GL11.glRotatef(90F, 1F, 0F, 0F);
        ChakraEvolutionVfx.tint(rgb, s * 0.8F);
        AbilityVfxMesh.ring(0.15F, 0.22F, 6);
        GL11.glPopMatrix();
      }
      // the chakra swelling to the technique's reach (at most 4 blocks), fading as the cast ends
      GL11.glTranslatef(0F, 1F, 0F);
      sphere(Math.min(4F, Math.max(0.5F, c.range)) * UchihaCombatTimeline.smooth(p * 2F), 0.35F * (1F - p));
      GL11.glPopMatrix();
    }
    GL11.glPopAttrib();
  }
  private static void sphere(float radius,float alpha){
    // bands of latitude, brightest at the equator
    GL11.glBegin(GL11.GL_QUADS);
    for (int l = 0; l < 8; l++) {
      double t0 = Math.PI * l / 8, t1 = Math.PI * (l + 1) / 8;
      ChakraEvolutionVfx.tint(rgb, alpha * (float) Math.sin((t0 + t1) / 2));
      for (int i = 0; i < 12; i++) {
        double a = i * Math.PI / 6, b = a + Math.PI / 6;
        GL11.glVertex3d(Math.cos(a) * Math.sin(t0) * radius, Math.cos(t0) * radius, Math.sin(a) * Math.sin(t0) * radius);
        GL11.glVertex3d(Math.cos(b) * Math.sin(t0) * radius, Math.cos(t0) * radius, Math.sin(b) * Math.sin(t0) * radius);
        GL11.glVertex3d(Math.cos(b) * Math.sin(t1) * radius, Math.cos(t1) * radius, Math.sin(b) * Math.sin(t1) * radius);
        GL11.glVertex3d(Math.cos(a) * Math.sin(t1) * radius, Math.cos(t1) * radius, Math.sin(a) * Math.sin(t1) * radius);
      }
    }
    GL11.glEnd();
  }

  static final class Cast {
    int actor,kind,duration;long start;float range,yaw;double x,y,z;
    Cast(){ }
    /** 0..1 through the cast. */
    float progress(){ return (Minecraft.func_71386_F() - start) / (float) duration; }
  }
}
