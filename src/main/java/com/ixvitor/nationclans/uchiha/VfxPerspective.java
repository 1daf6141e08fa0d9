/*
 * Brackets effect drawing in GL matrix state and implements AutoCloseable, so it can be used with
 * try-with-resources. world pushes the modelview and moves by minus the view entity's position, so
 * world coordinates can be drawn; camera pushes both the projection and the modelview and runs the
 * renderer's camera setup by reflection. mode records which one was opened, so close pops the
 * matching matrices and leaves modelview current. clipShell and endClip bracket first-person
 * drawing with a clip plane.
 */
package com.ixvitor.nationclans.uchiha;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * world opens world coordinates in the
 * world pass (the camera at the view entity's place), camera sets the whole camera up outside it;
 * close undoes either.
 */
public final class VfxPerspective implements AutoCloseable {
  private int mode;
  private static Class<?> cameraClass;
  private static Method cameraMethod;
  private static boolean warned;
  private static DoubleBuffer PLANE;

  static {
    // eye space: keep what lies more than 0.6 in front of the camera
    PLANE = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asDoubleBuffer();
    // The plane (0, 0, -1, -0.6) keeps points where -z - 0.6 >= 0, that is z <= -0.6, because the
    // eye looks down -z; flip prepares the buffer to be read.
    PLANE.put(new double[] { 0, 0, -1, -0.6 }).flip();
    try {
      cameraClass = Class.forName("net.minecraft.client.renderer.EntityRenderer");
      // Matched by SRG or MCP name with two parameters, the last match winning; if none matches,
      // cameraMethod stays null and the call in camera fails and is caught there.
      for (Method m : cameraClass.getDeclaredMethods())
        if ((m.getName().equals("func_78479_a") || m.getName().equals("setupCameraTransform"))
            && m.getParameterTypes().length == 2) {
          m.setAccessible(true);
          cameraMethod = m;
        }
    } catch (ClassNotFoundException e) {
      cameraClass = null;
    }
  }

  private VfxPerspective() {
  }

  public static VfxPerspective world(Minecraft mc, float partialTicks) {
    VfxPerspective view = new VfxPerspective();
    Entity e = mc.field_71451_h;
    GL11.glPushMatrix();
    double[] p = UchihaCombatEffects.pos(e, partialTicks);
    // With no view entity nothing is translated, but the push still happens, so close stays
    // balanced.
    if (e != null) GL11.glTranslated(-p[0], -p[1], -p[2]);
    return view;
  }

  static VfxPerspective camera(Object renderer, float partialTicks) {
    VfxPerspective view = new VfxPerspective();
    view.mode = 1;
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glPushMatrix();
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glPushMatrix();
    try {
      setup(renderer, partialTicks);
    } catch (Exception e) {
      // The warning prints once; the matrices were already pushed, so close still pops them.
      if (!warned) System.err.println("[NationClans] camera indisponivel para efeitos: " + e);
      warned = true;
    }
    return view;
  }

  /**
   * The renderer's camera setup (setupCameraTransform); throws whatever the reflective call throws.
   */
  static void setup(Object renderer, float partialTicks) throws Exception {
    cameraMethod.invoke(renderer, partialTicks, 0);
  }

  public static boolean localFirstPerson(Entity entity, Minecraft mc) {
    return entity == mc.field_71451_h && mc.field_71474_y.field_74320_O == 0;
  }

  public static void clipShell(Entity entity, Minecraft mc, float partialTicks) {
    if (!localFirstPerson(entity, mc)) return;
    GL11.glPushMatrix();
    // The plane is set under an identity modelview so it is taken in eye coordinates, because
    // OpenGL transforms a clip plane by the modelview in effect when glClipPlane is called.
    GL11.glLoadIdentity();
    GL11.glClipPlane(GL11.GL_CLIP_PLANE0, PLANE);
    GL11.glPopMatrix();
    GL11.glEnable(GL11.GL_CLIP_PLANE0);
  }

  public static void endClip() {
    GL11.glDisable(GL11.GL_CLIP_PLANE0);
  }

  @Override
  public void close() {
    // Only the camera mode pops the projection; both modes pop the modelview.
    if (mode == 1) {
      GL11.glMatrixMode(GL11.GL_PROJECTION);
      GL11.glPopMatrix();
      GL11.glMatrixMode(GL11.GL_MODELVIEW);
    }
    GL11.glPopMatrix();
  }
}
